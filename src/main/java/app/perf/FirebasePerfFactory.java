/*
 * Builds a PerformanceMonitor from seven injected providers. The constructor keeps each module as
 * a ValueProvider, and get() asks every provider for its value in a fixed order and hands the
 * seven results to the PerformanceMonitor constructor. Each get() call creates a new monitor;
 * whether its dependencies are shared depends on what the modules return.
 */
package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import app.inject.ValueProvider;
import app.perf.providers.RemoteConfigManagerModule;
import app.perf.providers.SessionManagerModule;

import app.remoteconfig.ConfigComponent;

import app.platform.PlatformApp;

import app.transport.TransportSource;

/**
 * Implements the raw ValueProvider, so get() is typed Object and callers cast the result.
 */
public final class FirebasePerfFactory implements ValueProvider {
    public final ValueProvider<PlatformApp> firebaseAppProvider;
    public final ValueProvider<app.components.LazyComponent<ConfigComponent>> goalsProvider;
    /**
     * Supplies the SessionManager, the last monitor argument.
     */
    public final ValueProvider<SessionManager> configProvider;
    /**
     * Supplies the lazily created TransportSource.
     */
    public final ValueProvider<app.components.LazyComponent<TransportSource>> remoteConfigProvider;
    /**
     * Supplies the PerfConfigResolver.
     */
    public final ValueProvider<app.perf.config.PerfConfigResolver> sessionManagerProvider;
    /**
     * Supplies the BackendService.
     */
    public final ValueProvider<app.services.BackendService> sessionProvider;
    public final ValueProvider<RemoteConfigManager> remoteConfigManagerProvider;

    /**
     * Each module is itself a ValueProvider and is stored as it is; no value is fetched until
     * get() runs.
     */
    public FirebasePerfFactory(app.perf.modules.PlatformAppModule appModule, app.perf.modules.ConfigComponentModule configComponentModule, app.perf.modules.BackendServiceModule backendServiceModule, app.perf.providers.TransportSourceModule transportSourceModule, RemoteConfigManagerModule remoteConfigManagerModule, app.perf.configproviders.PerfConfigResolverModule configResolverModule, SessionManagerModule sessionManagerModule) {
        this.firebaseAppProvider = appModule;
        this.goalsProvider = configComponentModule;
        this.sessionProvider = backendServiceModule;
        this.remoteConfigProvider = transportSourceModule;
        this.remoteConfigManagerProvider = remoteConfigManagerModule;
        this.sessionManagerProvider = configResolverModule;
        this.configProvider = sessionManagerModule;
    }

    @Override
    public final Object get() {
        // The order below must match the PerformanceMonitor constructor: app, config component,
        // backend service, transport source, remote config manager, config resolver, session
        // manager.
        PlatformApp firebaseApp = this.firebaseAppProvider.get();
        app.components.LazyComponent<ConfigComponent> remoteConfigProvider = this.goalsProvider.get();
        app.services.BackendService sessionManager = this.sessionProvider.get();
        app.components.LazyComponent<TransportSource> remoteConfigManager = this.remoteConfigProvider.get();
        RemoteConfigManager configResolver = this.remoteConfigManagerProvider.get();
        app.perf.config.PerfConfigResolver gaugeManager = this.sessionManagerProvider.get();
        SessionManager session = this.configProvider.get();
        return new PerformanceMonitor(firebaseApp, remoteConfigProvider, sessionManager, remoteConfigManager, configResolver, gaugeManager, session);
    }
}
