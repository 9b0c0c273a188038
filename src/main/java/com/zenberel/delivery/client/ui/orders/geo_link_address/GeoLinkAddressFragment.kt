/*
 * Hosts the geo-link flow. It is an empty FrameLayout container into which the inner router places
 * the address and delivery-type steps. Child steps call its router methods, and it forwards them
 * to the view model. The view model decides the navigation and reports the result through the
 * completion callback.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.zenberel.delivery.client.R
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.ui.base.BaseMvvmFlowFragment

class GeoLinkAddressFragment :
    BaseMvvmFlowFragment<GeoLinkAddressViewModel, GeoLinkAddressViewModel.Effect>(), GeoLinkAddressRouter {

    companion object {
        private const val KEY_ADDRESS = "key.address"

        /**
         * The address travels in the arguments bundle. The callback is assigned directly to the
         * field.
         */
        fun newInstance(address: String, onGeoLinkFlowComplete: (Int, String, OrderFormType?, Long?) -> Unit) =
            GeoLinkAddressFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ADDRESS, address)
                }
                this.onGeoLinkFlowComplete = onGeoLinkFlowComplete
            }
    }

    /**
     * Receives the selected field index, the address, the form type and the vehicle type id when
     * the order form is opened. While it is null, no one is notified.
     */
    var onGeoLinkFlowComplete: ((Int, String, OrderFormType?, Long?) -> Unit)? = null

    /**
     * Must equal the id given to the FrameLayout in onCreateView, so inner screens attach to that
     * view.
     */
    override val containerId = R.id.container_geo_link_address

    /**
     * Null when no arguments were set.
     */
    val address
        get() = arguments?.getString(KEY_ADDRESS)

    override fun openOrderForm(formType: OrderFormType?, vehicleTypeId: Long?) {
        viewModel.openOrderForm(formType, vehicleTypeId)
    }

    override fun setAddressFieldValue(index: Int, address: String) {
        viewModel.setAddressFieldValue(index, address)
    }

    /**
     * Effect is a sealed interface with no subtypes, so nothing is handled.
     */
    override fun handleEffect(effect: GeoLinkAddressViewModel.Effect) = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(requireContext()).apply {
            id = R.id.container_geo_link_address
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
    }

    /**
     * Always consumed. After an address is selected, the view model returns to the address step;
     * otherwise it exits the outer router.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }
}
