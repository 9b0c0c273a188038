/*
 * Builds the delivery-type view model for a fragment and stores it in ViewModelCache under the
 * fragment's uniqueId. It also wires in the GeoLinkAddressRouter coordinator found for that
 * fragment, alongside the injected router, strings and providers.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address.delivery.type

import di.BaseFactory
import com.zenberel.delivery.client.ui.orders.geo_link_address.GeoLinkAddressRouter
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource
import com.github.terrakok.cicerone.Router
import strings.StringProvider
import services.AvailableServicesProvider
import app.viewmodel.ViewModelCache

class DeliveryTypePresentationModule : BaseFactory() {
    fun viewModel(
        fragment: DeliveryTypeFragment,
        router: Router,
        strings: StringProvider,
        availableServicesProvider: AvailableServicesProvider,
        newVehicleTypesProvider: VehicleFormTypeSource,
        firebaseConfigProvider: FirebaseConfigProviderContract
    ): DeliveryTypeViewModel = ViewModelCache.getOrCreate(fragment.uniqueId) {
        // The coordinator comes from the fragment rather than from the parameters, and the view
        // model sends its order-form requests to it.
        val coordinator = getCoordinatorInterface(fragment, GeoLinkAddressRouter::class)
        DeliveryTypeViewModel(router, strings, availableServicesProvider, coordinator, newVehicleTypesProvider, firebaseConfigProvider)
    }
}
