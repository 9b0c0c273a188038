/*
 * Creates the geo-link flow's view model through ViewModelCache, keyed by the fragment's unique
 * id.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address

import di.BaseFactory
import com.github.terrakok.cicerone.Router
import app.viewmodel.ViewModelCache

class GeoLinkAddressFlowPresentationModule : BaseFactory() {

    fun provideViewModel(
        fragment: GeoLinkAddressFragment,
        router: Router,
        screenFactory: GeoLinkAddressFlowDependencies,
    ): GeoLinkAddressViewModel {
        return ViewModelCache.getOrCreate(fragment.uniqueId) {
            GeoLinkAddressViewModel(
                fragment.getComponent().router,
                router,
                screenFactory,
                fragment.address.orEmpty(),
                fragment.onGeoLinkFlowComplete,
            )
        }
    }
}
