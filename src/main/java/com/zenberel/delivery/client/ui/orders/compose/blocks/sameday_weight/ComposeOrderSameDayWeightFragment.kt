/*
 * Renders the same-day weight block of the order form and forwards user actions to its presenter.
 * The presenter comes from the injected provider, so presenterProvider must be set before moxy
 * first asks for it. Tapping the weight field asks the presenter for options. The presenter then
 * calls showWeightSelectionDialog, and the chosen item goes back through onWeightSelected.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenberel.delivery.client.databinding.ComposeOrderSameDayWeightFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.BottomPanelSelectionDialog
import ru.mibetec.base.utils.setOptionalText
import ru.mibetec.base.utils.viewBinding

class ComposeOrderSameDayWeightFragment : ComposeOrderBlockFragment<Any>(),
    ComposeOrderSameDayWeightView {

    @Inject
    lateinit var presenterProvider: Provider<ComposeOrderSameDayWeightPresenter>

    val presenter by moxyPresenter {
        presenterProvider.get()
    }

    // Анимацию смены лейаута включаем только после первой отрисовки
    private var transitionPending = true
    private val binding by viewBinding(ComposeOrderSameDayWeightFragmentBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.weightView.setOnClickListener { presenter.showWeightOptions() }
        initWeightView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        // The root view comes from the binding, so the inflater and container passed in are not
        // used here.
        return binding.root
    }

    override fun render(viewModel: ComposeOrderSameDayWeightViewModel) {
        binding.weightView.text = viewModel.totalWeight

        binding.weightErrorView.setOptionalText(viewModel.weightError)

        // Тип ТС
        if (viewModel.vehicleTypeName.isNullOrBlank()) {
            // INVISIBLE rather than GONE keeps the row's space, so the block height does not jump
            // when a vehicle type appears or disappears.
            binding.vehicleTypeLayout.visibility = View.INVISIBLE
        } else {
            binding.vehicleTypeLayout.visibility = View.VISIBLE
            binding.vehicleTypeNameView.text = viewModel.vehicleTypeName
            // With no icon, the image view keeps whatever image it showed before.
            viewModel.vehicleIcon?.let { resId ->
                binding.vehicleTypeIconView.setImageResource(resId)
            }
        }

        // The transition is attached after the first render's changes, so the initial fill is not
        // animated and later visibility changes are.
        if (transitionPending) {
            transitionPending = false
            binding.contentLayout.layoutTransition = LayoutTransition()
        }
    }

    private fun initWeightView() {
        binding.weightView.tag = "weight"
    }

    override fun showWeightSelectionDialog(title: String, items: List<BottomPanelSelectionDialog.Item>) {
        // The dialog's callback value is passed on as an index into the presenter's weight
        // options.
        BottomPanelSelectionDialog(requireContext(), title, items) { presenter.onWeightSelected(it) }.show()
    }

    companion object
}
