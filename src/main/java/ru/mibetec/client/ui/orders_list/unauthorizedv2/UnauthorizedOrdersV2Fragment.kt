/*
 * Shows the unauthorized orders screen as a Compose view driven by its view model. The view
 * model's state flow is collected as Compose state and passed to UnauthorizedV2View, and each UI
 * callback forwards to one view model method. Back presses also go to the view model.
 */
package ru.mibetec.client.ui.orders_list.unauthorizedv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import ru.mibetec.base.ui.base.BaseMvvmFragment
import unnamed.UnauthorizedV2View

class UnauthorizedOrdersV2Fragment :
    BaseMvvmFragment<UnauthorizedOrdersV2ViewModel, UnauthorizedOrdersV2ViewModel.Effect>() {
    override fun onBackPressed(): Boolean {
        // goBack returns Unit, so let { true } reports the press as handled in every case,
        // whatever the router does.
        return viewModel.goBack().let { true }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return createComposeView {
            val state by viewModel.statesFlow.collectAsState()
            // The callbacks are positional, in this order: link taps, the new-order button, form
            // type selection and order id selection. Swapping two of them would wire taps to the
            // wrong action.
            UnauthorizedV2View(
                state,
                { viewModel.handleLink(it) },
                { viewModel.openNewOrderForm() },
                { viewModel.openOrderForm(it) },
                { viewModel.openOrder(it) },
            )
        }
    }

    /**
     * Effect has no subtypes yet, so there is nothing to handle.
     */
    override fun handleEffect(eff: UnauthorizedOrdersV2ViewModel.Effect) {
        when(eff) { else -> Unit }
    }

    companion object {
        fun newInstance() = UnauthorizedOrdersV2Fragment()
    }
}
