/*
 * Supplies an AppReportModel on request. get() pulls one value from each of its two providers,
 * casts them to ApiFactory and SystemInfo, and hands them with the stored AppReportProviderFactory
 * to the static provideAppReportService. That method asks the module's createProvider for the
 * model and passes the result through Preconditions.checkNotNullFromProvides. The static create
 * builds the same object as the constructor.
 */
package ru.mibetec.client.model.app_report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

import buildinfo.SystemInfo;

public final class AppReportServiceFactory implements Factory {
    private final AppReportProviderFactory module;

    private final Provider networkClientProvider;

    private final Provider sessionProvider;

    public AppReportServiceFactory(
            AppReportProviderFactory module,
            Provider networkClientProvider,
            Provider sessionProvider
    ) {
        this.module = module;
        this.networkClientProvider = networkClientProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public AppReportModel get() {
        // The casts are unchecked, so a provider that returns any other type fails here with a
        // ClassCastException.
        return provideAppReportService(module, (ApiFactory) networkClientProvider.get(), (SystemInfo) sessionProvider.get());
    }

    public static AppReportModel provideAppReportService(AppReportProviderFactory instance, ApiFactory networkClient, SystemInfo sessionProvider) {
        // Preconditions.checkNotNullFromProvides wraps the result returned by createProvider before it is handed back.
        return Preconditions.checkNotNullFromProvides(instance.createProvider(networkClient, sessionProvider));
    }

    public static AppReportServiceFactory create(AppReportProviderFactory module,
                                                 Provider networkClientProvider, Provider sessionProvider) {
        return new AppReportServiceFactory(module, networkClientProvider,
                sessionProvider);
    }
}
