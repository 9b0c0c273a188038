/*
 * Provides the InsuranceTemplatesProvider repository for Dagger from an auth provider and a
 * NetworkResource. Both are pulled from providers on each get() and handed to the module's
 * provideProvider. The static create and provide methods mirror the instance path, so generated
 * component code can use either.
 */
package ru.mibetec.model.insurance_templates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.base.NetworkResource;
import ru.mibetec.client.model.auth.AuthProviderContract;

public final class InsuranceTemplatesRepositoryFactory implements Factory {
    private final Provider authProviderProvider;
    private final InsuranceTemplatesModule module;
    private final Provider resourceProvider;

    public InsuranceTemplatesRepositoryFactory(InsuranceTemplatesModule module, Provider authProviderProvider, Provider resourceProvider) {
        this.module = module;
        this.authProviderProvider = authProviderProvider;
        this.resourceProvider = resourceProvider;
    }

    public static InsuranceTemplatesRepositoryFactory create(InsuranceTemplatesModule module, Provider authProviderProvider, Provider resourceProvider) {
        return new InsuranceTemplatesRepositoryFactory(module, authProviderProvider, resourceProvider);
    }

    /**
     * The module's return value is passed through Preconditions.checkNotNullFromProvides before it is cast to
     * InsuranceTemplatesProvider.
     */
    public static InsuranceTemplatesProvider provideInsuranceTemplatesRepository(InsuranceTemplatesModule module, AuthProviderContract authProvider, NetworkResource resource) {
        return (InsuranceTemplatesProvider) Preconditions.checkNotNullFromProvides(module.provideProvider(authProvider, resource));
    }

    @Override
    public InsuranceTemplatesProvider get() {
        // This factory keeps no instance between calls. The casts throw ClassCastException if a
        // provider yields another type.
        return provideInsuranceTemplatesRepository(this.module, (AuthProviderContract) this.authProviderProvider.get(), (NetworkResource) this.resourceProvider.get());
    }
}
