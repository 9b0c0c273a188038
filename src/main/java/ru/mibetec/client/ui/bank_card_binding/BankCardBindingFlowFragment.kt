/*
 * Hosts the bank card binding flow. Nested screens go into container_view, and
 * BankCardBindingFlowPresenter drives this view through the progress and error methods.
 * newInstance puts the flow type in the arguments bundle and sets the result callback on the
 * instance.
 */
package ru.mibetec.client.ui.bank_card_binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.base.RetainedInstance
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.bank_card_binding.databinding.FragmentBankCardBindingFlowBinding

class BankCardBindingFlowFragment :
    BaseMoxyFlowFragment<BankCardBindingFlowPresenter>(),
    BankCardBindingView,
    RetainedInstance<(BankCardBindingData) -> Unit> {

    val flowType: BankCardBindingFlowType by lazy {
        // Read on first access. The !! and the cast fail fast if the fragment was built without
        // newInstance.
        requireArguments().getSerializable(ARG_FLOW_TYPE)!! as BankCardBindingFlowType
    }

    override val presenter: BankCardBindingFlowPresenter by moxyPresenter {
        presenterProvider.get()
    }

    val binding by viewBinding(
        FragmentBankCardBindingFlowBinding::inflate
    )

    override val containerId: Int
        get() = R.id.container_view

    override fun setFullscreenProgressVisible(visible: Boolean) {
        binding.fullscreenLoadingView.setVisible(visible)
    }

    override fun showError(errorText: String) {
        SnackbarPlus
            .make(requireActivity(), SnackbarPlus.Style.ERROR, errorText)
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of the binding that the viewBinding delegate creates from the generated
        // inflate function.
        return binding.root
    }

    companion object {

        private const val ARG_FLOW_TYPE = "flowType"

        fun newInstance(
            flowType: BankCardBindingFlowType,
            callback: (BankCardBindingData) -> Unit
        ) = BankCardBindingFlowFragment().apply {
            // Unlike flowType, the callback is a plain property and is not stored in the arguments
            // bundle.
            this.callback = callback
            arguments = Bundle().apply {
                putSerializable(ARG_FLOW_TYPE, flowType)
            }
        }
    }
}
