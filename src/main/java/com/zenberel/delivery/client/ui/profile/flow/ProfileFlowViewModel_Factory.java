/*
 * Builds ProfileFlowViewModel objects for Dagger. The constructor, or create(), stores the
 * ProfileFlowPresentationModule and six raw providers. Each get() pulls one value from every
 * provider, casts it and hands the module and the values to newInstance. newInstance calls the
 * module's createViewModel and turns a null result into a NullPointerException via
 * Preconditions.checkNotNullFromProvides.
 */
package com.zenberel.delivery.client.ui.profile.flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.region.RegionRepository;

import strings.StringProvider;

public final class ProfileFlowViewModel_Factory implements Factory {
    private final Provider appConfigProvider;
    private final Provider authProviderProvider;
    private final Provider fragmentProvider;
    private final ProfileFlowPresentationModule module;
    private final Provider regionProvider;
    private final Provider routerProvider;
    private final Provider stringsProvider;

    /**
     * The order of the providers fixes their meaning: fragment, auth provider, app config, router,
     * strings, region. get() casts them in this same order, so change both together.
     */
    public ProfileFlowViewModel_Factory(ProfileFlowPresentationModule profileFlowPresentationModule, Provider fragmentProvider, Provider authProviderProvider, Provider appConfigProvider, Provider routerProvider, Provider stringsProvider, Provider regionProvider) {
        this.module = profileFlowPresentationModule;
        this.fragmentProvider = fragmentProvider;
        this.authProviderProvider = authProviderProvider;
        this.appConfigProvider = appConfigProvider;
        this.routerProvider = routerProvider;
        this.stringsProvider = stringsProvider;
        this.regionProvider = regionProvider;
    }

    public static ProfileFlowViewModel_Factory create(ProfileFlowPresentationModule profileFlowPresentationModule, Provider fragmentProvider, Provider authProviderProvider, Provider appConfigProvider, Provider routerProvider, Provider stringsProvider, Provider regionProvider) {
        return new ProfileFlowViewModel_Factory(profileFlowPresentationModule, fragmentProvider, authProviderProvider, appConfigProvider, routerProvider, stringsProvider, regionProvider);
    }

    /**
     * Can also be called directly with ready dependencies; it passes them to createViewModel in
     * the order received.
     */
    public static ProfileFlowViewModel newInstance(ProfileFlowPresentationModule profileFlowPresentationModule, ProfileFlowFragment profileFlowFragment, AuthProviderContract authProviderContract, AppConfigRepository appConfigRepository, ProfileFlowRouter profileFlowRouter, StringProvider stringProvider, RegionRepository regionRepository) {
        return Preconditions.checkNotNullFromProvides(profileFlowPresentationModule.createViewModel(profileFlowFragment, authProviderContract, appConfigRepository, profileFlowRouter, stringProvider, regionRepository));
    }

    /**
     * Each call runs every provider's get() once more, including the fragment provider, so the
     * view model receives whatever fragment that provider returns at that moment.
     */
    @Override
    public ProfileFlowViewModel get() {
        return newInstance(this.module, (ProfileFlowFragment) this.fragmentProvider.get(), (AuthProviderContract) this.authProviderProvider.get(), (AppConfigRepository) this.appConfigProvider.get(), (ProfileFlowRouter) this.routerProvider.get(), (StringProvider) this.stringsProvider.get(), (RegionRepository) this.regionProvider.get());
    }
}
