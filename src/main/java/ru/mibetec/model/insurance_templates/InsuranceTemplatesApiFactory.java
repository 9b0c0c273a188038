/*
 * Supplies the InsuranceTemplatesApi to Dagger. get() pulls an ApiFactory from the held provider,
 * hands it to the module's provideApi and returns the non-null result. The static create and
 * provide methods let generated component code build the factory, or call the providing logic
 * directly without an instance.
 */
package ru.mibetec.model.insurance_templates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.model.insurance_templates.remote.InsuranceTemplatesApi;

public final class InsuranceTemplatesApiFactory implements Factory {
    private final InsuranceTemplatesModule module;
    private final Provider networkProvider;

    public InsuranceTemplatesApiFactory(InsuranceTemplatesModule module, Provider networkProvider) {
        this.module = module;
        this.networkProvider = networkProvider;
    }

    public static InsuranceTemplatesApiFactory create(InsuranceTemplatesModule module, Provider networkProvider) {
        return new InsuranceTemplatesApiFactory(module, networkProvider);
    }

    public static InsuranceTemplatesApi provideInsuranceTemplatesApi(InsuranceTemplatesModule module, ApiFactory network) {
        // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.provideApi(network));
    }

    @Override
    public InsuranceTemplatesApi get() {
        // Each get() does a new provider lookup and a new module call; nothing is cached here.
        return provideInsuranceTemplatesApi(this.module, (ApiFactory) this.networkProvider.get());
    }
}
