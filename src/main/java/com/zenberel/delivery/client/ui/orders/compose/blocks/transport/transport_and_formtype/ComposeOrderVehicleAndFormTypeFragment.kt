/*
 * Shows the order-composition block where the user picks a vehicle type and an order form type,
 * each as a horizontally scrolling row of item views. Both rows are rebuilt from scratch on every
 * displayViewModel call from the presenter. Taps on items and openOrderForm calls go back to the
 * presenter. After each rebuild, a coroutine waits briefly and then scrolls each row to its
 * selected item.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype

import android.animation.LayoutTransition
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.zenberel.delivery.client.databinding.ComposeOrderVehicleFormTypeFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.VehicleTypeViewItem
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.VehicleTypeView
import com.zenberel.delivery.client.ui.orders.utils.scrollToView
import androidx.core.text.HtmlCompat
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.removeUnderlineFromLinks
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.ui.tariff_details.details.SyveViaNavigator

class ComposeOrderVehicleAndFormTypeFragment :
    ComposeOrderBlockFragment<ComposeOrderBlock.VehicleType>(), VehicleAndFormTypeView,
    SyveViaNavigator {

    @Inject
    lateinit var presenterProvider: Provider<ComposeOrderVehicleAndFormTypePresenter>

    /**
     * Created lazily through moxy from the injected provider, so presenterProvider must be
     * injected before the presenter is first touched.
     */
    val presenter: ComposeOrderVehicleAndFormTypePresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * The first view model is drawn without layout transitions, and the transitions are attached
     * only afterwards, so only later rebuilds run with them.
     */
    private var isFirstBind = true;

    private val binding by viewBinding(ComposeOrderVehicleFormTypeFragmentBinding::inflate)

    /**
     * Both scroll jobs are kept so that a rebuild can cancel a scroll still pending from the
     * previous rebuild, whose target view has already been removed from the row.
     */
    private var vehicleTypesJob: Job? = null
    private var formTypesJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        return binding.root
    }

    override fun displayViewModel(viewModel: ComposeOrderVehicleAndFormTypeViewModel) {
        showVehicleTypes(viewModel.vehicleTypeViewItems)
        showFormTypes(viewModel.vehicleFormTypesMap)
        if (isFirstBind) {
            isFirstBind = false
            binding.vehicleTypesScroll.layoutTransition = LayoutTransition()
            binding.formTypesScroll.layoutTransition = LayoutTransition()
        }
    }

    private fun showVehicleTypes(vehicleTypeViewItems: List<VehicleTypeViewItem>) {
        var selectedView: View? = null
        binding.secondRow.removeAllViews()
        // Only the outer items get a 16dp edge margin: the first on the left, the last on the
        // right. With three items, i=0 gets left, i=2 gets right and i=1 gets none. With a single
        // item, only the left margin is set because the else-if is skipped.
        vehicleTypeViewItems.forEachIndexed { i, item ->
            val vehicleTypeView = VehicleTypeView(
                requireContext(),
                item.icon,
                item.name,
                item.dimensions,
                item.isSelected
            )
            vehicleTypeView.setOnClickListener {
                presenter.selectVehicleType(item.vehicleTypeId)
            }
            if (i == 0) {
                val parametrs = vehicleTypeView.vehicleTypeContainerFl.layoutParams as MarginLayoutParams
                parametrs.leftMargin = 16.dpToPx()
            } else if (i == vehicleTypeViewItems.size - 1) {
                val parametrs = vehicleTypeView.vehicleTypeContainerFl.layoutParams as MarginLayoutParams
                parametrs.rightMargin = 16.dpToPx()
            }
            // If several items are flagged as selected, the last one wins as the scroll target.
            if (item.isSelected) {
                selectedView = vehicleTypeView
            }
            vehicleTypeView.tag = "vehicleType_" + item.vehicleTypeId
            binding.secondRow.addView(vehicleTypeView)
        }
        vehicleTypesJob?.cancel()
        // The job runs in the view lifecycle scope, so it is also cancelled when the view is
        // destroyed. If nothing is selected, it just waits and does nothing.
        vehicleTypesJob = viewLifecycleOwner.lifecycleScope.launch {
            // Give the row time to lay out before scrolling to the selected item
            delay(100)
            selectedView?.let {
                binding.vehicleTypesScroll.scrollToView(it)
            }
        }
    }

    private fun showFormTypes(formTypes: List<FormTypeViewItem>) {
        var selectedView: View? = null
        binding.firstRow.removeAllViews()

        // The item view's callback passes the chosen form type straight to the presenter, which is
        // expected to respond with a new view model.
        formTypes.forEachIndexed { i, item ->
            val formTypeSelectorView = VehicleFormTypeItemView(requireContext(), item) {
                presenter.selectFormType(it)
            }
            if (i == 0) {
                // Same edge-margin rule as the vehicle row, applied to the item's inner container.
                val params = formTypeSelectorView.formTypeContainerLl.layoutParams as MarginLayoutParams
                params.leftMargin = 16.dpToPx()
            } else if (i == formTypes.size - 1) {
                val params = formTypeSelectorView.formTypeContainerLl.layoutParams as MarginLayoutParams
                params.rightMargin = 16.dpToPx()
            }
            // isSelected is nullable here, and null counts as not selected.
            if (item.isSelected == true) {
                selectedView = formTypeSelectorView
            }
            formTypeSelectorView.tag = "vehicleType_" + item.formType
            binding.firstRow.addView(formTypeSelectorView)
        }

        formTypesJob?.cancel()
        formTypesJob = viewLifecycleOwner.lifecycleScope.launch {
            // Give the row time to lay out before scrolling to the selected item
            delay(100)
            selectedView?.let {
                binding.formTypesScroll.scrollToView(it)
            }
        }
        // Uses the description of the first selected form type, parsed as HTML with clickable,
        // non-underlined links. If no item is selected or its description is null, the text view
        // is hidden instead.
        formTypes.firstOrNull { it.isSelected == true }?.description?.let {
            binding.timingDescription.show()
            binding.timingDescription.movementMethod = LinkMovementMethod.getInstance()
            binding.timingDescription.text = HtmlCompat.fromHtml(it, 0)
            binding.timingDescription.removeUnderlineFromLinks()
        } ?: binding.timingDescription.hide()
    }

    /**
     * Navigation requests from outside this fragment take the same path as tapping a form type
     * item.
     */
    override fun openOrderForm(formType: OrderFormType) {
        presenter.selectFormType(formType)
    }

    companion object {

        /**
         * The block is packed into the fragment arguments by the shared base-class helper, so it
         * survives fragment recreation.
         */
        fun newInstance(block: ComposeOrderBlock.VehicleAndFormType): ComposeOrderVehicleAndFormTypeFragment {
            return ComposeOrderVehicleAndFormTypeFragment().apply {
                arguments = ComposeOrderBlockFragment.createArguments(block)
            }
        }
    }

}
