/*
 * Creates the Reporter service from the locator's context and the executor obtained from the
 * ExecutorProvider service.
 */
package com.vungle.warren;

import com.vungle.warren.utility.ExecutorProvider;

import reporting.Reporter;

public final class ReportingFactory extends ServiceLocator.ServiceFactory {

    public final ServiceLocator locator;

    public ReportingFactory(ServiceLocator locator) {
        this.locator = locator;
    }

    @Override
    public final Object create() {
        ServiceLocator serviceLocator = this.locator;
        // Resolving ExecutorProvider through the locator means that service is created first, if
        // it does not exist yet.
        return new Reporter(serviceLocator.context, serviceLocator.getService(ExecutorProvider.class).getExecutor());
    }
}
