/*
 * Draws StatisticsViewModel state with Compose and sends the retry and period-selection callbacks
 * back to the view model. Back is passed to the activity. The view model's effect type is handled
 * as a no-op.
 */
package com.zenberel.delivery.client.ui.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import ru.mibetec.base.ui.base.BaseMvvmFragment

class StatisticsFragment : BaseMvvmFragment<StatisticsViewModel, StatisticsViewModel.Marker2>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return createComposeView {
            // collectAsState recomposes the view on each new emission. The cast throws
            // ClassCastException if the flow ever emits a state that is not a StatisticsViewState.
            val state = viewModel.statesFlow.collectAsState().value as StatisticsViewState
            StatisticsView(
                state = state,
                onRetryClicked = { viewModel.reload() },
                onPeriodSelected = { viewModel.selectPeriod(it) },
                onBackPressed = { requireActivity().onBackPressed() },
            )
        }
    }

    // The effect type has no cases
    override fun handleEffect(eff: StatisticsViewModel.Marker2): Unit = when (eff) { else -> {} }

    companion object {
        fun newInstance(): StatisticsFragment {
            return StatisticsFragment()
        }
    }
}
