package ru.mibetec.model.insurance_templates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import provider.PresenterProvider;

import ru.mibetec.base.model.base.NetworkResource;
import ru.mibetec.client.model.auth.AuthProviderContract;

/**
 * Each get() builds a repository from an auth provider and a NetworkResource; nothing is cached
 * here.
 */
public final class InsuranceTemplatesRepositoryFactory implements Factory {
    /**
     * Supplies the AuthProviderContract; the cast in get() relies on this provider's type.
     */
    private final PresenterProvider authProviderProvider;
    private final InsuranceTemplatesModule module;
    private final PresenterProvider resourceProvider;

    public InsuranceTemplatesRepositoryFactory(InsuranceTemplatesModule module, PresenterProvider authProviderProvider, PresenterProvider resourceProvider) {
        this.module = module;
        this.authProviderProvider = authProviderProvider;
        this.resourceProvider = resourceProvider;
    }

    public static InsuranceTemplatesRepositoryFactory create(InsuranceTemplatesModule module, PresenterProvider authProviderProvider, PresenterProvider resourceProvider) {
        return new InsuranceTemplatesRepositoryFactory(module, authProviderProvider, resourceProvider);
    }

    /**
     * The module's return value is passed through Preconditions.e before it is cast to
     * InsuranceTemplatesProvider.
     */
    public static InsuranceTemplatesProvider provideInsuranceTemplatesRepository(InsuranceTemplatesModule module, AuthProviderContract authProvider, NetworkResource resource) {
        return (InsuranceTemplatesProvider) Preconditions.e(module.provideInsuranceTemplatesRepository(authProvider, resource));
    }

    @Override
    public InsuranceTemplatesProvider get() {
        return provideInsuranceTemplatesRepository(this.module, (AuthProviderContract) this.authProviderProvider.get(), (NetworkResource) this.resourceProvider.get());
    }
}
