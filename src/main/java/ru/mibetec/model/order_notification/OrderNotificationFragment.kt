/*
 * Shows an order's notifications in a Compose view driven by the view model's state flow, and
 * turns one-off effects into snackbars. The order id travels in the fragment arguments:
 * newInstance writes it and the lazy orderId reads it. For that reason the fragment has to be
 * created through newInstance. Back presses are passed to viewModel.close().
 */
package ru.mibetec.model.order_notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView

import ru.mibetec.base.ui.base.BaseMvvmFragment
import ru.mibetec.base.ui.snackbar.showSnackbar

class OrderNotificationFragment :
    BaseMvvmFragment<OrderNotificationViewModel, OrderNotificationViewModel.Effect>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return createComposeView {
            // collectAsState recomposes this content each time statesFlow emits a new state.
            val state = viewModel.statesFlow.collectAsState().value
            OrderNotificationView(
                state = state,
                onRefreshRequested = { viewModel.retry() },
                onLoadMoreRequested = { viewModel.removeNotification() }
            )
        }
    }

    override fun handleEffect(eff: OrderNotificationViewModel.Effect) {
        when (eff) {
            is OrderNotificationViewModel.Effect.ShowSnackbar ->
                showSnackbar(eff.message, eff.style)
        }
    }

    override fun onBackPressed(): Boolean {
        viewModel.close()
        // Returning true reports the back press as consumed.
        return true
    }

    /**
     * requireArguments throws if no arguments were set, and getLong returns 0 when the key is
     * absent.
     */
    val orderId by lazy { requireArguments().getLong(EXTRA_ORDER_ID) }



    companion object {
        private const val EXTRA_ORDER_ID = "ORDER_ID"

        fun newInstance(orderId: Long) = OrderNotificationFragment().apply {
            arguments = Bundle().apply {
                putLong(EXTRA_ORDER_ID, orderId)
            }
        }
    }
}
