/*
 * Supplies the list of delivery services for the picker and routes the user's choice. On first
 * attach it fills the state in one of two ways. When the remote-config flag isNewOrderPageEnabled
 * is set, it uses vehicle form types loaded with a network preference. Otherwise it takes the list
 * straight from the available-services provider. A selection goes to the GeoLinkAddressRouter
 * coordinator, and back navigation goes to the Cicerone router.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address.delivery.type

import com.talledor.base.mvvm.ViewModel
import com.zenberel.delivery.client.ui.orders.geo_link_address.GeoLinkAddressRouter
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource
import com.github.terrakok.cicerone.Router
import strings.StringProvider
import services.AvailableServicesProvider

class DeliveryTypeViewModel(
    private val router: Router,
    private val strings: StringProvider,
    val availableServicesProvider: AvailableServicesProvider,
    private val coordinator: GeoLinkAddressRouter,
    private val newVehicleTypesProvider: VehicleFormTypeSource,
    private val firebaseConfigProvider: FirebaseConfigProviderContract
) : ViewModel<DeliveryTypeViewState, DeliveryTypeViewModel.Effect>() {

    /**
     * A null formType or orderTemplateId is passed through unchanged, and the coordinator decides
     * what it means.
     */
    fun openOrderForm(formType: OrderFormType?, orderTemplateId: Long?) {
        coordinator.openOrderForm(formType, orderTemplateId)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        if (firebaseConfigProvider.isNewOrderPageEnabled) {
            launchOnDetach {
                // Until this load completes the screen shows the empty initial list.
                newVehicleTypesProvider.secondaryResource
                    .load(NetworkResource.Source.PREFER_NETWORK)
                    .subscribe({ apiVehicleForms ->
                        publishState(state.copy(availableServicesProvider.getServicesForVehicleTypes(apiVehicleForms)))
                    }, {
                        // On a load error the services come straight from the provider.
                        publishState(state.copy(availableServicesProvider.getAvailableServices()))
                    })
            }
        } else {
            // With the flag off, the list is set synchronously, so the first state after the empty
            // initial one needs no network call.
            publishState(state.copy(availableServicesProvider.getAvailableServices()))
        }
    }

    /**
     * Starts with no services, and onFirstAttach replaces this list.
     */
    override fun createInitialState() = DeliveryTypeViewState(emptyList())

    fun goBack() {
        router.exit()
    }

    interface Effect
}
