/*
 * Holds two untyped values whose meaning depends on the interface method used: a campaign manager
 * and a source for apply, an executor and ad-request listener for c, an event and a c.e_2 for
 * invoke, and a Firebase Remote Config client and a connection task for then. apply builds the
 * campaign fetch pipeline. c registers an ExecutorListener on a token provider. invoke forwards to
 * a_2.R. then reads the connection result, resets the client's flag b and reports the outcome to
 * the client.
 */
package com.applovin.exoplayer2.a;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import app.auth3.AuthTokenProvider;

import campaigns.CacheStoreCallback;
import campaigns.CampaignManager;
import campaigns.ErrorCallback;
import campaigns.ManagerCallback;

import zf.CommonUtils;

import deferred.DeferredValue;
import deferred.ValueProvider;

import fetch.CampaignsResponse;
import fetch.FetchContext;

import filters.CampaignFilter;

import functional.Mapper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.concurrent.ExecutorService;

import listeners.SettingsListener;

import operators.EmptySource;
import operators.FallbackSource;
import operators.FilteredSource;
import operators.MappedSource;
import operators.PeekSource;
import operators.ResumeSource;

import reactive.Source;

import requests.RequestController;

import support.Callbacks;

import tokens.ExecutorListener;

public final class l_2 implements com.applovin.exoplayer2.l.p_2.a_2, DeferredValue.Handler, Mapper, Continuation {
    public final Object c;
    public final Object d;

    public l_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final Object apply(Object input) {
        Source result;
        CampaignManager manager = (CampaignManager) this.c;
        Source source = (Source) this.d;
        FetchContext context = (FetchContext) input;
        // When data collection is disabled no fetch is attempted; the result emits a single
        // response whose expiration is 1, the same value used for the fallback below.
        if (!manager.dataCollection.isEnabled()) {
            CommonUtils.logInfo("Automatic data collection is disabled, not attempting campaign fetch from service.");
            com.google.protobuf.x_2.a_2 builder = CampaignsResponse.newBuilder();
            builder.t();
            CampaignsResponse.setExpiration((CampaignsResponse) builder.d, 1L);
            result = Source.of((CampaignsResponse) builder.r());
        } else {
            // The incoming source is filtered with CampaignFilter(8), and each item is mapped
            // through a y_2 built from the manager and this fetch context.
            Source mapped = new MappedSource(
                    new FilteredSource(source, new CampaignFilter(8)),
                    new y_2(6, manager, context));
            // An already expired response is used when the fetch yields nothing.
            com.google.protobuf.x_2.a_2 builder = CampaignsResponse.newBuilder();
            builder.t();
            CampaignsResponse.setExpiration((CampaignsResponse) builder.d, 1L);
            FallbackSource withFallback = mapped.orElse(Source.of((CampaignsResponse) builder.r()));
            com.google.android.gms.ads.internal.client.a_2 clientCallback = new com.google.android.gms.ads.internal.client.a_2();
            Callbacks.EmptyCallback empty = Callbacks.EMPTY;
            // Five nested PeekSource wrappers, innermost first: the client a_2 callback,
            // ManagerCallback, the fetch cache store, the display settings listener, then
            // ErrorCallback. The first four put their callback in the second slot and the empty
            // callback in the third; the outermost reverses this.
            PeekSource chain = new PeekSource(new PeekSource(new PeekSource(new PeekSource(new PeekSource(withFallback, clientCallback, empty), new ManagerCallback(manager, 2), empty), new CacheStoreCallback(manager.fetchCache), empty), new SettingsListener(manager.displaySettings, 1), empty), empty, new ErrorCallback(1));
            EmptySource next = EmptySource.INSTANCE;
            if (next != null) {
                // The chain is wrapped in a ResumeSource whose supplier yields
                // EmptySource.INSTANCE each time it is asked.
                result = new ResumeSource(chain, new Callbacks.ConstantSupplier(next));
            } else {
                throw new NullPointerException("next is null");
            }
        }
        return result;
    }

    @Override
    public final void c(ValueProvider provider) {
        // Wraps the executor and listener in an ExecutorListener and adds it to the
        // AuthTokenProvider returned by provider.get().
        ExecutorService executor = (ExecutorService) this.c;
        RequestController.AdRequestListener listener = (RequestController.AdRequestListener) this.d;
        ((AuthTokenProvider) provider.get()).addListener(new ExecutorListener(executor, listener));
    }

    @Override
    public final void invoke(Object listener) {
        a_2.R((b_2.a_2) this.c, (com.applovin.exoplayer2.c.e_2) this.d, (b_2) listener);
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.e_2 client = (com.google.firebase.remoteconfig.internal.e_2) this.c;
        Task connectionTask = (Task) this.d;
        int[] codes = com.google.firebase.remoteconfig.internal.e_2.p;
        client.getClass();
        HttpURLConnection connection = null;
        Integer responseCode = null;
        // responseCode is assigned only after connection, so whenever responseCode is non-null the
        // getErrorStream calls below have a connection to read from.
        try {
            // A failed connection task becomes an IOException carrying its cause, and the first
            // catch handles it with responseCode still null.
            if (!connectionTask.isSuccessful()) {
                throw new IOException(connectionTask.getException());
            }
            // Flag b is set under the client's lock while the connection is in use; each of the
            // three exits below resets it to false under the same lock.
            synchronized (client) {
                client.b = true;
            }
            connection = (HttpURLConnection) connectionTask.getResult();
            responseCode = Integer.valueOf(connection.getResponseCode());
            // Only a 200 response sets c to 8, calls o.d(0, d_2.f) and then calls c() on the
            // result of i(connection); other codes fall through to the checks after the try.
            if (responseCode.intValue() == 200) {
                synchronized (client) {
                    client.c = 8;
                }
                client.o.d(0, com.google.firebase.remoteconfig.internal.d_2.f);
                client.i(connection).c();
            }
        } catch (IOException e) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
            com.google.firebase.remoteconfig.internal.e_2.b(connection);
            synchronized (client) {
                client.b = false;
            }
            // Without a response code the failure is treated as retryable.
            boolean retryable = responseCode == null || com.google.firebase.remoteconfig.internal.e_2.c(responseCode);
            // When the code counts as retryable, j is called with the current time from the
            // client's clock n.
            if (retryable) {
                client.j(new Date(client.n.currentTimeMillis()));
            }
            // A non-retryable code is reported to f as a FirebaseRemoteConfigServerException. For
            // 403 the message is the text e_2.e reads from the error stream; otherwise it is the
            // formatted status message. Every other case in this branch ends in g().
            if (!retryable && responseCode.intValue() != 200) {
                String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[]{responseCode});
                if (responseCode.intValue() == 403) {
                    format = com.google.firebase.remoteconfig.internal.e_2.e(connection.getErrorStream());
                }
                client.f(new FirebaseRemoteConfigServerException(responseCode.intValue(), format, 0));
                return Tasks.forResult(null);
            }
            client.g();
            return Tasks.forResult(null);
        } catch (Throwable th) {
            com.google.firebase.remoteconfig.internal.e_2.b(connection);
            synchronized (client) {
                client.b = false;
            }
            boolean retryable = responseCode == null || com.google.firebase.remoteconfig.internal.e_2.c(responseCode);
            if (retryable) {
                client.j(new Date(client.n.currentTimeMillis()));
            }
            if (!retryable && responseCode.intValue() != 200) {
                String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[]{responseCode});
                if (responseCode.intValue() == 403) {
                    format = com.google.firebase.remoteconfig.internal.e_2.e(connection.getErrorStream());
                }
                client.f(new FirebaseRemoteConfigServerException(responseCode.intValue(), format, 0));
            } else {
                client.g();
            }
            throw th;
        }
        // On a normal exit responseCode is always set, so it is tested without the null shortcut.
        // Example: 200 calls g(); a 403 that e_2.c rejects builds the message from the error
        // stream and calls f.
        com.google.firebase.remoteconfig.internal.e_2.b(connection);
        synchronized (client) {
            client.b = false;
        }
        boolean retryable = com.google.firebase.remoteconfig.internal.e_2.c(responseCode);
        if (retryable) {
            client.j(new Date(client.n.currentTimeMillis()));
        }
        if (retryable || responseCode.intValue() == 200) {
            client.g();
            return Tasks.forResult(null);
        }
        String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[]{responseCode});
        if (responseCode.intValue() == 403) {
            format = com.google.firebase.remoteconfig.internal.e_2.e(connection.getErrorStream());
        }
        client.f(new FirebaseRemoteConfigServerException(responseCode.intValue(), format, 0));
        return Tasks.forResult(null);
    }
}
