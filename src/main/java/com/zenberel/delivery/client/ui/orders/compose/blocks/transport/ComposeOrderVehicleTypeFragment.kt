/*
 * Shows the vehicle types as a horizontal row of item views inside a scroll view. The presenter
 * hands each view model to displayViewModel, and displayVehicleTypes rebuilds the whole row from
 * it. Each item's click goes back to presenter.selectVehicleType, and the form then drives the
 * next view model. After each rebuild a delayed job scrolls the selected item into view, and a
 * newer rebuild cancels any older job. The scroll view's layout transition is added only once,
 * after the first rebuild.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.zenberel.delivery.client.databinding.ComposeOrderVehicleTypeFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.VehicleTypeView as VehicleTypeItemView
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.viewBinding

class ComposeOrderVehicleTypeFragment : ComposeOrderBlockFragment<ComposeOrderBlock.VehicleType>(), VehicleTypeView {

    /**
     * Must be assigned before the presenter delegate is first read, or the lateinit access throws.
     */
    lateinit var presenterProvider: Provider<ComposeOrderVehicleTypePresenter>

    /**
     * The pending delayed scroll. It runs in the view lifecycle scope, so it ends when the view is
     * destroyed.
     */
    private var selectionJob: Job? = null

    val presenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(ComposeOrderVehicleTypeFragmentBinding::inflate)

    /**
     * Stays true until the first view model is shown, so the layout transition is set up only
     * once.
     */
    private var firstRender = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        return binding.root
    }

    private fun displayVehicleTypes(vehicleTypeViewItems: List<VehicleTypeViewItem>) {
        var selectedView: View? = null
        // Clearing first makes each view model replace the row rather than append to it.
        binding.row.removeAllViews()
        vehicleTypeViewItems.forEachIndexed { index, item ->
            val view =
                VehicleTypeItemView(requireContext(), item.icon, item.name, item.dimensions, item.isSelected)
            view.setOnClickListener { presenter.selectVehicleType(item.vehicleTypeId) }
            // Only the last item gets 2 * ITEM_SPACING = 16 dp of right margin, so the row ends
            // with trailing space.
            if (index == vehicleTypeViewItems.size - 1) {
                (view.vehicleTypeContainerFl.layoutParams as ViewGroup.MarginLayoutParams).rightMargin =
                    (ITEM_SPACING * 2).dpToPx()
            }
            // If several items were marked selected, the last one wins.
            if (item.isSelected) {
                selectedView = view
            }
            // For example, id 3 gives the tag "vehicleSubtype_3".
            view.tag = "vehicleSubtype_${item.vehicleTypeId}"
            binding.row.addView(view)
        }
        // waiting for rendering
        selectionJob?.cancel()
        selectionJob = viewLifecycleOwner.lifecycleScope.launch {
            // New views may not be laid out yet, so their left and right bounds would still be 0
            // and the scroll would be wrong.
            delay(100)
            selectedView?.let { scrollToViewIfNeeded(binding.scroll, it) }
        }
    }

    /**
     * Scrolls only when the view is partly out of the viewport, aligning the nearer edge. For
     * example, with scrollX 0, width 300 and the view at 280..380, 380 > 300 gives
     * smoothScrollTo(80). With a null scroll view, width and scrollX fall back to 0 and no scroll
     * happens.
     */
    private fun scrollToViewIfNeeded(scrollView: HorizontalScrollView?, view: View) {

        val leftBound = view.left
        val rightBound = view.right
        val width = scrollView?.width ?: 0
        val scrollX = scrollView?.scrollX ?: 0
        if (leftBound < scrollX) {
            scrollView?.smoothScrollTo(leftBound, 0)
        } else if (rightBound > scrollX + width) {
            scrollView?.smoothScrollTo(rightBound - width, 0)
        }
    }

    override fun displayViewModel(viewModel: ComposeOrderVehicleTypeViewModel) {
        displayVehicleTypes(viewModel.vehicleTypeViewItems)
        // Because the transition is attached after the first rebuild, the initial filling of the
        // row is not animated.
        if (firstRender) {
            firstRender = false
            // Adding transitions after first display
            binding.scroll.layoutTransition = LayoutTransition()
        }
    }

    companion object {
        /**
         * In dp, converted to pixels with dpToPx where it is used.
         */
        private const val ITEM_SPACING = 8

        fun newInstance(block: ComposeOrderBlock.VehicleType): ComposeOrderVehicleTypeFragment {
            return ComposeOrderVehicleTypeFragment().apply {
                arguments = createArguments(block)
            }
        }
    }
}
