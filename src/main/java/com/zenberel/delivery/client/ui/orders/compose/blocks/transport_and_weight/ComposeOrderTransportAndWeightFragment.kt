/*
 * Shows one block of the order form: the vehicle type field, a weight field or a typed-in weight,
 * a description, and a row of vehicle subtype cards. Taps and typed text go to the presenter. The
 * presenter answers through displayViewModel and the two selection-dialog methods. Each display
 * rebuilds the subtype row and applies visibility in a fixed order: weight mode first, then
 * hideWeight, then the TRUCKS form type. Later steps override earlier ones, so the TRUCKS rules
 * always decide last.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zenberel.delivery.client.databinding.ComposeOrderTransportAndWeightFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import com.zenberel.delivery.client.ui.utils.setHintText
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import app.res.StringIds
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.BottomPanelSelectionDialog
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBinding

class ComposeOrderTransportAndWeightFragment :
    ComposeOrderBlockFragment<ComposeOrderBlock.TransportAndWeight>(),
    ComposeOrderTransportAndWeightView {

    /**
     * Must be assigned before the moxyPresenter factory runs; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenterProvider: Provider<ComposeOrderTransportAndWeightPresenter>

    /**
     * Holds the pending delayed scroll from the last subtype rebuild. It is cancelled on every
     * rebuild, so only the scroll for the newest row runs.
     */
    private var displayJob: Job? = null

    val presenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding: ComposeOrderTransportAndWeightFragmentBinding by viewBinding(
        ComposeOrderTransportAndWeightFragmentBinding::inflate
    )

    /**
     * Stays true until the first displayViewModel call. That call installs a LayoutTransition
     * exactly once, after the main fields have been filled.
     */
    private var layoutTransitionPending = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vehicleTypeField.setOnClickListener(::onVehicleTypeFieldClicked)
        binding.weightEditText.setHintText(requireContext().getString(StringIds.weightHint))
        binding.weightField.setOnClickListener(::onWeightFieldClicked)
        setViewTags()
    }

    private fun onWeightFieldClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.showWeightSelection()
    }

    private val focusChangeListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { v, hasFocus -> onWeightFocusChanged(v, hasFocus) }

    /**
     * Replaces the weight focus listener when custom weight is off, so losing focus no longer
     * reports a weight.
     */
    private fun onFocusChangedNoOp(
        @Suppress("UNUSED_PARAMETER") v: View,
        @Suppress("UNUSED_PARAMETER") hasFocus: Boolean
    ) {
        // no-op
    }

    /**
     * Reads only the leading space-separated token. For example, "250 abc" gives 250. Empty or
     * non-numeric text returns without calling the presenter, so the last valid weight stays.
     */
    private fun onWeightFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val et = v as? EditText ?: return
            val weight =
                et.text?.split(' ')?.firstOrNull()?.toIntOrNull()
                    ?: return // empty or invalid text - ignore
            presenter.onCustomWeightChanged(weight)
        }
    }

    private fun onVehicleTypeFieldClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.showVehicleTypeSelection()
    }

    /**
     * Fixed string tags let these views be found with findViewWithTag. Subtype cards get their own
     * tags in displaySubtypes.
     */
    private fun setViewTags() {
        binding.vehicleTypeField.tag = "vehicleType"
        binding.weightField.tag = "weight"
        binding.weightEditText.tag = "customWeight"
    }

    /**
     * A new dialog is built on every call. The chosen item goes straight to selectVehicleType.
     */
    override fun showTransportTypeSelection(title: String, items: List<BottomPanelSelectionDialog.Item>) {
        BottomPanelSelectionDialog(
            requireContext(),
            title,
            items,
            { presenter.selectVehicleType(it) }
        ).show()
    }

    override fun showWeightSelection(title: String, items: List<BottomPanelSelectionDialog.Item>) {
        BottomPanelSelectionDialog(
            requireContext(),
            title,
            items,
            { presenter.selectWeight(it) }
        ).show()
    }

    override fun displayViewModel(viewModel: ComposeOrderTransportAndWeightViewModel) {
        binding.vehicleTypeField.setText(viewModel.vehicleTypeName)
        binding.weightField.setText(viewModel.totalWeight)
        binding.descriptionView.setTextOrHide(viewModel.description)
        displaySubtypes(viewModel.subtypes)
        if (viewModel.isCustomWeight) {
            binding.weightField.isInvisible = true
            binding.weightEditText.isVisible = true
            // The label doubles as the weight error line. It is shown only in custom mode, and
            // only when an error is present.
            if (viewModel.weightError == null) {
                binding.label.isGone = true
            } else {
                binding.label.isVisible = true
                binding.label.text = viewModel.weightError
            }
            // The text is rewritten only when it differs from the model. A display caused by the
            // user's own typing therefore leaves the edit, and its cursor, as they are.
            if (binding.weightEditText.text.toString() != viewModel.totalWeight) {
                binding.weightEditText.setText(viewModel.totalWeight, TextView.BufferType.NORMAL)
            }
            // Unlike the focus path, non-numeric text here sends null to setWeight, so clearing
            // the field reaches the presenter.
            binding.weightEditText.onTextChangedByUser = { text: String ->
                val weight = text.split(' ').firstOrNull()?.toIntOrNull()
                presenter.setWeight(weight)
            }
            binding.weightEditText.onFocusChangeListener = focusChangeListener
        } else {
            binding.weightField.isVisible = true
            binding.weightEditText.isInvisible = true
            binding.label.isGone = true
            binding.weightField.setText(viewModel.totalWeight)
            // Outside custom mode, both callbacks are reset, so the hidden edit text reports
            // nothing.
            binding.weightEditText.onTextChangedByUser = {}
            binding.weightEditText.onFocusChangeListener = View.OnFocusChangeListener(::onFocusChangedNoOp)
        }

        // Overrides whatever the custom or non-custom branch set above.
        if (viewModel.hideWeight) {
            binding.weightField.isGone = true
            binding.weightEditText.isGone = true
            binding.label.isGone = true
        }

        if (layoutTransitionPending) {
            layoutTransitionPending = false
            val transition = LayoutTransition()
            binding.rootView.layoutTransition = transition
        }

        // For trucks every field is hidden whatever the model says, so only the subtype row can
        // remain visible.
        if (block.formType == OrderFormType.TRUCKS) {
            binding.vehicleTypeField.isVisible = false
            binding.weightField.isVisible = false
            binding.weightEditText.isVisible = false
            binding.label.isVisible = false
            binding.descriptionView.isVisible = false
        }
    }

    private fun displaySubtypes(subtypes: List<ComposeOrderVehicleSubtypeViewModel>) {
        // Hides the whole block only for trucks with zero or one subtype. Other form types still
        // get a row, even an empty one. displayViewModel keeps running after this early return.
        if (subtypes.size <= 1 && block.formType == OrderFormType.TRUCKS) {
            binding.rootView.isGone = true
            return
        } else {
            binding.rootView.isVisible = true
            var selected: VehicleTypeView? = null
            // The row is rebuilt from scratch on each display, so old cards and their click
            // listeners are dropped.
            binding.chipRow.removeAllViews()
            subtypes.forEachIndexed { index, subtype ->
                val vehicleTypeView =
                    VehicleTypeView(
                        requireContext(),
                        subtype.icon,
                        subtype.name,
                        subtype.dimensions,
                        subtype.isSelected
                    )
                vehicleTypeView.setOnClickListener {
                    presenter.onVehicleTypeSelected(subtype.vehicleId)
                }
                // Only the last card gets a 16dp right margin. This assumes the container's layout
                // params are MarginLayoutParams; otherwise the cast throws.
                if (index == subtypes.size - 1) {
                    val params =
                        vehicleTypeView.vehicleTypeContainerFl.layoutParams as ViewGroup.MarginLayoutParams
                    params.rightMargin = 16.dpToPx()
                }
                // If several subtypes are marked selected, the last one wins the scroll.
                if (subtype.isSelected) selected = vehicleTypeView
                vehicleTypeView.tag = "vehicleSubtype_${subtype.vehicleId}"
                binding.chipRow.addView(vehicleTypeView)
            }

            displayJob?.cancel()
            displayJob =
                viewLifecycleOwner.lifecycleScope.launch {
                    // short delay before scrolling to the selected subtype
                    delay(100L)
                    // The scroll runs in the view lifecycle scope, so it is dropped if the view is
                    // destroyed during the delay.
                    selected?.let { scrollToView(binding.scroll, it) }
                }
        }
    }

    /**
     * Scrolls only as far as needed to bring the view fully into sight. Example: width 300 and
     * scrollX 0, with the view spanning 400 to 520, scrolls to 220 so the right edges line up.
     * With scrollX 100 and a view starting at 50, it scrolls back to 50. A null parent makes every
     * call a no-op.
     */
    private fun scrollToView(scrollViewParent: HorizontalScrollView?, view: View) {
        val childOffsetHorizontal = view.left + 0
        val childWidth = view.right

        val visibleRectWidth = scrollViewParent?.width ?: 0

        val currentScroll = scrollViewParent?.scrollX ?: 0

        if (childOffsetHorizontal < currentScroll) {
            scrollViewParent?.smoothScrollTo(childOffsetHorizontal, 0)
        } else if (childWidth > currentScroll + visibleRectWidth) {
            scrollViewParent?.smoothScrollTo(childWidth - visibleRectWidth, 0)
        }
    }

    companion object {

        /**
         * The block travels only inside the arguments Bundle, which survives fragment recreation
         * by the system.
         */
        fun newInstance(block: ComposeOrderBlock.TransportAndWeight) =
            ComposeOrderTransportAndWeightFragment().apply {
                arguments = ComposeOrderBlockFragment.createArguments(block)
            }
    }
}
