/*
 * Builds the profile flow view model through ViewModelCache, wiring the fragment's own component
 * router in as the view model's inner router.
 */
package com.zenberel.delivery.client.ui.profile.flow

import app.viewmodel.ViewModelCache
import di.BaseFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.region.RegionRepository
import strings.StringProvider

class ProfileFlowPresentationModule : BaseFactory() {
    /**
     * @param fragment The presented fragment.
     */
    fun createViewModel(
        fragment: ProfileFlowFragment,
        authProvider: AuthProviderContract,
        appConfigProvider: AppConfigRepository,
        screenFactory: ProfileFlowRouter,
        strings: StringProvider,
        regionsProvider: RegionRepository
    ): ProfileFlowViewModel {
        // The lookup is keyed by fragment.uniqueId. The lambda constructs a view model from this
        // call's arguments, and whether it runs depends on the cache's entry for that id.
        return ViewModelCache.getOrCreate(fragment.uniqueId) {
            ProfileFlowViewModel(
                fragment.component.router,
                authProvider = authProvider,
                appConfigProvider = appConfigProvider,
                screenFactory = screenFactory,
                strings = strings,
                regionsProvider = regionsProvider
            )
        }
    }
}
