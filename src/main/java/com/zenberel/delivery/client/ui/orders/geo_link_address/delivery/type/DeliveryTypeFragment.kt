/*
 * Hosts the delivery-type picker as a Compose screen. The view model's state flow is collected
 * into DeliveryTypeView. The system back press and the view's back callback both call goBack.
 * Choosing a type passes its form type and template id on to openOrderForm.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address.delivery.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import ru.mibetec.base.ui.base.BaseMvvmFragment

class DeliveryTypeFragment : BaseMvvmFragment<DeliveryTypeViewModel, DeliveryTypeViewModel.Effect>() {

    companion object {
        fun newInstance() = DeliveryTypeFragment()
    }

    /**
     * Returning true reports the back press as handled here, and the exit is left to the view
     * model's router.
     */
    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    // The view model declares no effects, so any effect that arrives is unexpected.
    override fun handleEffect(eff: DeliveryTypeViewModel.Effect) {
        return when (eff) {
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return createComposeView {
            val state = viewModel.statesFlow.collectAsState().value

            DeliveryTypeView(
                state,
                onBackPressed = { viewModel.goBack() },
                onDeliveryTypeSelected = { formType, orderTemplateId -> viewModel.openOrderForm(formType, orderTemplateId) }
            )
        }
    }
}
