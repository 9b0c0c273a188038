/*
 * Builds the insurance-templates NetworkResource for Dagger by collecting four dependencies from
 * providers and passing them to the module's provideNetworkResource. The factory holds only the
 * module and the providers. Each get() resolves all four providers afresh and then calls the
 * static provide method. Generated code can therefore reach the same logic with or without an
 * instance.
 */
package ru.mibetec.model.insurance_templates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.model.room.AppReportPresenterModule;

import javax.inject.Provider;

import ru.mibetec.base.model.base.NetworkResource;
import ru.mibetec.model.insurance_templates.remote.InsuranceTemplatesApi;
import time.Clock;
import app.translations.AppResources;

public final class InsuranceTemplatesNetworkResourceFactory implements Factory {
    private final Provider apiProvider;
    private final Provider clientProvider;
    private final InsuranceTemplatesModule module;
    private final Provider resourceProvider;
    private final Provider storageProvider;

    /**
     * The argument order (api, client, storage, resource) must match what the component passes;
     * the providers are stored as given, without checks.
     */
    public InsuranceTemplatesNetworkResourceFactory(InsuranceTemplatesModule module, Provider apiProvider, Provider clientProvider, Provider storageProvider, Provider resourceProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.clientProvider = clientProvider;
        this.storageProvider = storageProvider;
        this.resourceProvider = resourceProvider;
    }

    public static InsuranceTemplatesNetworkResourceFactory create(InsuranceTemplatesModule module, Provider apiProvider, Provider clientProvider, Provider storageProvider, Provider resourceProvider) {
        return new InsuranceTemplatesNetworkResourceFactory(module, apiProvider, clientProvider, storageProvider, resourceProvider);
    }

    /**
     * Each call goes through the module again, and Preconditions.checkNotNullFromProvides is applied to its result.
     */
    public static NetworkResource provideNetworkResource(InsuranceTemplatesModule module, InsuranceTemplatesApi api, AppReportPresenterModule client, AppResources appResources, Clock clock) {
        return Preconditions.checkNotNullFromProvides(module.provideNetworkResource(api, client, appResources, clock));
    }

    @Override
    public NetworkResource get() {
        // The provider values are cast, in order, to InsuranceTemplatesApi,
        // AppReportPresenterModule, AppResources and Clock. A provider that yields another type
        // makes its cast throw ClassCastException.
        return provideNetworkResource(this.module, (InsuranceTemplatesApi) this.apiProvider.get(), (AppReportPresenterModule) this.clientProvider.get(), (AppResources) this.storageProvider.get(), (Clock) this.resourceProvider.get());
    }
}
