/*
 * Compose step that offers address-type choices for an address. The view gets the view model's
 * current state and sends back presses and type selections to the view model.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address.address.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import ru.mibetec.base.ui.base.BaseMvvmFragment

class AddressTypeFragment : BaseMvvmFragment<AddressTypeViewModel, AddressTypeViewModel.AddressTypeListener>() {

    companion object {
        /**
         * Same key text as the host fragment's, but stored in this fragment's own bundle.
         */
        private const val ADDRESS = "key.address"

        fun newInstance(address: String): AddressTypeFragment = AddressTypeFragment().apply {
            arguments = Bundle().apply {
                putString(ADDRESS, address)
            }
        }
    }

    /**
     * AddressTypeListener has no subtypes, so there is nothing to handle.
     */
    override fun handleEffect(effect: AddressTypeViewModel.AddressTypeListener) = Unit

    /**
     * Null when the fragment was created without arguments.
     */
    val address: String?
        get() = arguments?.getString(ADDRESS)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        // collectAsState recomposes the view each time statesFlow emits.
        return createComposeView {
            AddressTypeView(
                viewModel.statesFlow.collectAsState().value,
                { viewModel.goBack() },
                { viewModel.onTypeSelected(it) }
            )
        }
    }

    /**
     * Always reports back as handled, leaving the navigation to goBack.
     */
    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }
}
