/*
 * Builds the HandlerContext service: a Handler bound to the main looper plus an AtomicReference to
 * the application context. The application context is taken from the locator's context rather than
 * stored directly, so the service does not keep a shorter-lived context alive.
 */
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import platform.HandlerContext;

public final class HandlerContextFactory extends ServiceLocator.ServiceFactory {

    public final ServiceLocator locator;

    public HandlerContextFactory(ServiceLocator locator) {
        this.locator = locator;
    }

    @Override
    public final Object create() {
        Context context = this.locator.context;
        HandlerContext handlerContext = new HandlerContext();
        Handler handler = new Handler(Looper.getMainLooper());
        handlerContext.handler = handler;
        Context applicationContext = context.getApplicationContext();
        handlerContext.contextReference = new AtomicReference<>(applicationContext);
        return handlerContext;
    }
}
