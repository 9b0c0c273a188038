/*
 * Shows one block of the order composer: a list of order form types, plus an HTML timing
 * description for the selected type. The presenter pushes view models through displayViewModel and
 * scroll requests through focusPosition. Item clicks, long clicks and disclosure-icon clicks go
 * back to the presenter through the adapter callbacks. SyveViaFragment opens with this fragment as
 * parent, and its openOrderForm callback takes the same presenter path as a long click.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import android.graphics.Rect
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.databinding.ComposeOrderFormTypeFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import androidx.core.text.HtmlCompat
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.SpaceItemDecorator
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.removeUnderlineFromLinks
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.ui.tariff_details.details.SyveViaFragment
import ru.mibetec.ui.tariff_details.details.SyveViaNavigator
import snap.attachSnapHelper

class ComposeOrderFormTypeFragment :
    ComposeOrderBlockFragment<ComposeOrderBlock.FormType>(),
    ComposeOrderFormTypeView,
    SyveViaNavigator {
    /**
     * Must be set before the presenter is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenterProvider: Provider<ComposeOrderFormTypePresenter>

    private val presenter: ComposeOrderFormTypePresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * The lambdas read the presenter only when a callback fires, not when the adapter is built.
     */
    private val adapter: ComposeOrderFormTypeAdapter = ComposeOrderFormTypeAdapter(
        onFormTypeClicked = { presenter.onFormTypeClicked(it) },
        onFormTypeLongClicked = { presenter.onFormTypeLongClicked(it) },
        onDisclosureIconViewClicked = { presenter.onDisclosureIconClicked(it) }
    )

    private val binding: ComposeOrderFormTypeFragmentBinding by viewBinding(ComposeOrderFormTypeFragmentBinding::inflate)

    override fun focusPosition(position: Int) {
        binding.recyclerView.scrollToPosition(position)
    }

    override fun displayViewModel(viewModel: ComposeOrderFormTypeViewModel) {
        // The layout is chosen only once, from the item count of the first view model. Two items
        // give a two-column grid and three give a horizontal list, and later count changes never
        // switch it.
        if (binding.recyclerView.layoutManager == null) {
            val itemSpacing = ITEM_SPACING.dpToPx()
            if (viewModel.items.size <= 2) {
                binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2, LinearLayoutManager.VERTICAL, false)
                binding.recyclerView.addItemDecoration(ItemSpacingDecoration(itemSpacing))
            } else {
                binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                // The first position gets no left spacing
                val onlyFirstPositionDecorator = SpaceItemDecorator(SpaceItemDecorator.Side.LEFT, itemSpacing)
                onlyFirstPositionDecorator.setExcludedPositions(setOf(0))
                binding.recyclerView.addItemDecoration(onlyFirstPositionDecorator)
                // Snapping is added only in the horizontal-list case.
                attachSnapHelper(binding.recyclerView, 1)
            }
        }
        adapter.setItems(viewModel.items)

        // Only the first selected item counts; with nothing selected, or a null description, the
        // text view is hidden.
        val displayedTimingDescription = viewModel.items.firstOrNull { it.isSelected }?.timingDescription

        if (displayedTimingDescription != null) {
            binding.timingDescription.show()
            // Needed so links in the HTML text respond to taps.
            binding.timingDescription.movementMethod = LinkMovementMethod.getInstance()
            // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
            binding.timingDescription.text = HtmlCompat.fromHtml(displayedTimingDescription, 0)
            binding.timingDescription.removeUnderlineFromLinks()
        } else {
            binding.timingDescription.hide()
        }
    }

    override fun showSyveVia(
        selectedFormType: OrderFormType,
        availableFormTypes: List<OrderFormType>,
        showSelectButton: Boolean
    ) {
        SyveViaFragment.newInstance(
            parent = this,
            selectedFormType = selectedFormType,
            availableFormTypes = availableFormTypes,
            showSelectButton = showSelectButton,
            tag = "SyveViaFragment"
        )
    }

    /**
     * Reuses the long-click path so both entry points open the form the same way.
     */
    override fun openOrderForm(formType: OrderFormType) {
        presenter.onFormTypeLongClicked(formType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached here, but the layout manager comes later, in the first
        // displayViewModel call.
        binding.recyclerView.adapter = adapter
    }

    /**
     * Used only for the two-column grid. Position 0 gets half the spacing on its right and the
     * other item half on its left, so the gap between them equals the spacing. With 16 px, each
     * side gets 8 px; integer division turns an odd 17 px into 8 px per side.
     */
    private class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(0, 0, spacing / 2, 0)
            } else {
                outRect.set((spacing / 2), 0, 0, 0)
            }
        }
    }

    companion object {
        /**
         * The block is stored in the fragment arguments through the inherited createArguments.
         */
        fun newInstance(block: ComposeOrderBlock.FormType) = ComposeOrderFormTypeFragment().apply {
            arguments = createArguments(block)
        }

        /**
         * The value is in dp and is converted to pixels with dpToPx before use.
         */
        private const val ITEM_SPACING = 8
    }
}
