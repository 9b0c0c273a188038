package com.zenberel.delivery.client.ui.profile.flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import provider.PresenterProvider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.region.RegionRepository;

import strings.StringProvider;

/**
 * Builds a ProfileFlowViewModel on each get() from six providers plus the module.
 */
public final class ProfileFlowViewModel_Factory implements Factory {
    private final PresenterProvider appConfigProvider;
    private final PresenterProvider authProviderProvider;
    private final PresenterProvider fragmentProvider;
    private final ProfileFlowPresentationModule module;
    private final PresenterProvider regionProvider;
    private final PresenterProvider routerProvider;
    private final PresenterProvider stringsProvider;

    /**
     * Argument positions fix the meaning: the first provider yields the fragment and the last
     * yields the RegionRepository.
     */
    public ProfileFlowViewModel_Factory(ProfileFlowPresentationModule profileFlowPresentationModule, PresenterProvider presenterProvider, PresenterProvider presenterProvider2, PresenterProvider presenterProvider3, PresenterProvider presenterProvider4, PresenterProvider presenterProvider5, PresenterProvider presenterProvider6) {
        this.module = profileFlowPresentationModule;
        this.fragmentProvider = presenterProvider;
        this.authProviderProvider = presenterProvider2;
        this.appConfigProvider = presenterProvider3;
        this.routerProvider = presenterProvider4;
        this.stringsProvider = presenterProvider5;
        this.regionProvider = presenterProvider6;
    }

    public static ProfileFlowViewModel_Factory create(ProfileFlowPresentationModule profileFlowPresentationModule, PresenterProvider presenterProvider, PresenterProvider presenterProvider2, PresenterProvider presenterProvider3, PresenterProvider presenterProvider4, PresenterProvider presenterProvider5, PresenterProvider presenterProvider6) {
        return new ProfileFlowViewModel_Factory(profileFlowPresentationModule, presenterProvider, presenterProvider2, presenterProvider3, presenterProvider4, presenterProvider5, presenterProvider6);
    }

    /**
     * Passes its arguments in the module's createViewModel order: fragment, auth, app config,
     * router, strings, region.
     */
    public static ProfileFlowViewModel newInstance(ProfileFlowPresentationModule profileFlowPresentationModule, ProfileFlowFragment profileFlowFragment, AuthProviderContract authProviderContract, AppConfigRepository appConfigRepository, ProfileFlowRouter profileFlowRouter, StringProvider stringProvider, RegionRepository regionRepository) {
        return (ProfileFlowViewModel) Preconditions.e(profileFlowPresentationModule.createViewModel(profileFlowFragment, authProviderContract, appConfigRepository, profileFlowRouter, stringProvider, regionRepository));
    }

    /**
     * No caching; every get() calls createViewModel again.
     */
    @Override
    public ProfileFlowViewModel get() {
        // Each cast must match the type the corresponding constructor argument actually supplies.
        return newInstance(this.module, (ProfileFlowFragment) this.fragmentProvider.get(), (AuthProviderContract) this.authProviderProvider.get(), (AppConfigRepository) this.appConfigProvider.get(), (ProfileFlowRouter) this.routerProvider.get(), (StringProvider) this.stringsProvider.get(), (RegionRepository) this.regionProvider.get());
    }
}
