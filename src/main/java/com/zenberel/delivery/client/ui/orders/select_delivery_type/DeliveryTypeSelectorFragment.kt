/*
 * Shows the delivery type selector in a fragment. onCreateView builds a Compose view that draws
 * the view model's current state and forwards each tap to the matching view model method. Both the
 * back press and the close action go to onCloseClicked.
 */
package com.zenberel.delivery.client.ui.orders.select_delivery_type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import ru.mibetec.base.ui.base.BaseMvvmFragment

/**
 * [DeliveryTypeSelectorFragment] is a fragment that represents a screen used to
 * select a delivery type.
 */
class DeliveryTypeSelectorFragment : BaseMvvmFragment<DeliveryTypeSelectorViewModel, DeliveryTypeSelectorViewModel.Effect>() {

    /**
     * Back uses the same handler as the close button, so both exits behave the same way.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onCloseClicked()
        return true
    }

    /**
     * Every effect falls into the else branch, so no effect does anything here. A new effect needs
     * its own branch.
     */
    override fun handleEffect(eff: DeliveryTypeSelectorViewModel.Effect) {
        return when (eff) {
            else -> Unit
        }
    }

    companion object {
        fun create(): DeliveryTypeSelectorFragment {
            return DeliveryTypeSelectorFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        val view = createComposeView {
            // collectAsState starts from the flow's current value and recomposes whenever the flow
            // emits a new state.
            val state = viewModel.statesFlow.collectAsState().value
            // Each callback is remembered with the fragment as its key, so the view gets the same
            // lambda instances on every recomposition.
            DeliveryTypeSelectorView(
                state = state,
                onBackPressed = remember(this@DeliveryTypeSelectorFragment) {
                    { viewModel.onCloseClicked() }
                },
                onAsapDeliveryClicked = remember(this@DeliveryTypeSelectorFragment) {
                    { viewModel.onAsapClicked() }
                },
                onTrucksDeliveryClicked = remember(this@DeliveryTypeSelectorFragment) {
                    { viewModel.onTrucksClicked() }
                },
                onSameDayDeliveryClicked = remember(this@DeliveryTypeSelectorFragment) {
                    { viewModel.onSameDayClicked() }
                },
            )
        }
        return view
    }
}
