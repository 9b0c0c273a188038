/*
 * Shows the truck error screen as a Compose view driven by the view model's state flow, and sends
 * back presses and CTA clicks to the view model.
 */
package com.zenberel.delivery.client.ui.orders.compose.trucks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ru.mibetec.base.ui.base.BaseMvvmFragment

class TrucksErrorFragment : BaseMvvmFragment<TrucksErrorViewModel, TrucksErrorViewModel.Coordinator>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        // Each collected state is cast to TrucksErrorViewState, so any other state type throws
        // here.
        val state by viewModel.statesFlow.collectAsState()
        TrucksErrorView(
            state = state as TrucksErrorViewState,
            onBackPressed = { viewModel.onBackPressed(it) },
            onCTAClicked = viewModel::onCtaClicked
        )
    }

    /**
     * Returns true so the back press counts as consumed once the view model has handled it.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    override fun handleEffect(eff: TrucksErrorViewModel.Coordinator) = Unit

    companion object {
        fun newInstance() = TrucksErrorFragment()
    }
}
