/*
 * Shows a Compose screen for entering a GSTIN and an optional invoice email, sending each field
 * change and the save click to the view model and drawing whatever state it currently holds. Back
 * presses and snackbar effects also go through the view model, and newInstance stores the success
 * callback on the fragment.
 */
package com.zenberel.delivery.client.ui.orders.gst

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import com.zenberel.delivery.client.ui.orders.gst.SelfAddGstinViewModel.ViewAction
import ru.mibetec.base.ui.base.BaseMvvmFragment
import ru.mibetec.base.ui.snackbar.showSnackbar

class SelfAddGstinFragment : BaseMvvmFragment<SelfAddGstinViewModel, ViewAction>() {
    var onSelfAddGstinSuccess: (() -> Unit)? = null

    /**
     * Returns true so the press counts as handled, which leaves navigation to goBack in the view
     * model.
     */
    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        // collectAsState redraws the screen each time statesFlow emits a new state.
        return createComposeView {
            SelfAddGstinView(
                state = viewModel.statesFlow.collectAsState().value,
                onGstinChanged = viewModel::updateGstin,
                onInvoiceEmailChanged = viewModel::updateInvoiceEmail,
                onSaveButtonClicked = viewModel::saveGstDetails
            )
        }
    }

    override fun handleEffect(eff: ViewAction) {
        when (eff) {
            is ViewAction.ShowSnackbar -> showSnackbar(eff.message, eff.style)
        }
    }

    companion object {
        val TAG: String = "SelfAddGstinFragment"

        fun newInstance(onSelfAddGstinSuccess: () -> Unit): SelfAddGstinFragment {
            return SelfAddGstinFragment().also {
                it.onSelfAddGstinSuccess = onSelfAddGstinSuccess
            }
        }
    }
}
