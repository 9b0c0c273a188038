/*
 * Creates the address type view model for a fragment, with the geo link coordinator found through
 * getCoordinatorInterface and the address read from the fragment. A null address is passed on as
 * empty text, which the view model does not parse as coordinates, so that text goes to plain
 * geocoding.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address.address.type

import app.viewmodel.ViewModelCache
import com.github.terrakok.cicerone.Router
import com.zenberel.delivery.client.ui.orders.geo_link_address.GeoLinkAddressRouter
import di.BaseFactory
import ru.mibetec.model.geocoder.GeocoderProviderContract
import strings.StringProvider

class AddressTypePresentationModule : BaseFactory() {

    fun createViewModel(
        fragment: AddressTypeFragment,
        router: Router,
        geocoder: GeocoderProviderContract,
        strings: StringProvider,
    ): AddressTypeViewModel {
        // Cached by the fragment's unique id, so the address is geocoded once per screen.
        return ViewModelCache.getOrCreate(fragment.uniqueId) {
            AddressTypeViewModel(
                router,
                getCoordinatorInterface(fragment, GeoLinkAddressRouter::class),
                geocoder,
                strings,
                fragment.address.orEmpty(),
            )
        }
    }
}
