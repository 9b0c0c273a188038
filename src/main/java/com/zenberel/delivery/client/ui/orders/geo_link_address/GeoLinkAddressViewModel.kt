package com.zenberel.delivery.client.ui.orders.geo_link_address

import com.talledor.base.mvvm.ViewModel
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.model.order.OrderFormType

class GeoLinkAddressViewModel(
    private val innerRouter: Router,
    private val router: Router,
    private val screenFactory: GeoLinkAddressFlowDependencies,
    private var address: String,
    private val onGeoLinkFlowComplete: ((Int, String, OrderFormType?, Long?) -> Unit)?,
) : ViewModel<GeoLinkAddressDefaults, GeoLinkAddressViewModel.Effect>(), GeoLinkAddressRouter {

    private var index = 0
    private var hasAddressSelected = false
    /**
     * The state is fixed; nothing here changes it after the initial state.
     */
    private val defaults = GeoLinkAddressDefaults.INSTANCE

    override fun createInitialState() = defaults

    override fun onFirstAttach() {
        innerRouter.navigateTo(screenFactory.getAddressNavigationFor(address))
    }

    override fun openOrderForm(formType: OrderFormType?, vehicleTypeId: Long?) {
        // Index and address are the ones set by setAddressFieldValue; before that call they are 0
        // and the initial address.
        onGeoLinkFlowComplete?.invoke(index, address, formType, vehicleTypeId)
        // The flow is left for the form (the inner router's exit only stepped back to the address
        // step).
        router.exit()
    }

    override fun setAddressFieldValue(index: Int, address: String) {
        this.index = index
        this.address = address
        // The flag is set after navigation, so back from the next step returns to the address
        // step.
        innerRouter.navigateTo(screenFactory.addressNavigation)
        hasAddressSelected = true
    }

    // After an address was chosen, back returns to the address step; otherwise the flow is left
    fun onBackPressed() {
        if (hasAddressSelected) {
            innerRouter.navigateTo(screenFactory.getAddressNavigationFor(address))
            hasAddressSelected = false
        } else {
            router.exit()
        }
    }

    sealed interface Effect
}
