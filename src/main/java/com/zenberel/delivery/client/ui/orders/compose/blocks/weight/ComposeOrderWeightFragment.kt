/*
 * Shows the weight block of order composition in one of two modes chosen by the view model: a
 * tappable card that opens a bottom-sheet list of weight options, or a free-text field with a unit
 * suffix. A Moxy presenter, created from an injected provider, drives it. The presenter calls
 * displayViewModel with each new state and showWeightSelection after a card click. The fragment
 * reports typed weights, focus loss and chosen list positions back to the presenter. Typed text is
 * parsed by taking the part before the first space as an integer, so anything after that space is
 * ignored.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import com.zenberel.delivery.client.ui.utils.addSuffix
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ComposeOrderWeightFragmentBinding
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import app.res.StringIds
import ru.mibetec.base.utils.BottomPanelSelectionDialog
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBinding

class ComposeOrderWeightFragment : ComposeOrderBlockFragment<ComposeOrderBlock.Weight>(),
    ComposeOrderWeightView {

    /**
     * This must be injected before the presenter delegate first reads it, because the delegate
     * builds the presenter by calling get().
     */
    @Inject
    lateinit var presenterProvider: Provider<ComposeOrderWeightPresenter>

    val presenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(ComposeOrderWeightFragmentBinding::inflate)

    /**
     * Stays true until a displayViewModel call gets past the showView check. Layout animations are
     * switched on only after that first bind, so the initial state appears without a transition.
     */
    private var firstBind: Boolean = true

    companion object {
        fun newInstance(block: ComposeOrderBlock.Weight): ComposeOrderWeightFragment {
            val fragment = ComposeOrderWeightFragment()
            // The block travels in the fragment arguments, which Android restores when the
            // fragment is recreated.
            fragment.arguments = ComposeOrderBlockFragment.createArguments(block)
            return fragment
        }
    }

    private val weightFocusListener = View.OnFocusChangeListener { view, hasFocus ->
        onFocusChanged(view, hasFocus)
    }

    /**
     * Acts only on focus loss. Text "12 kg" gives 12, which is passed to setCustomWeight; text
     * that does not start with an integer is ignored.
     */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            (view as? EditText)?.text
                ?.split(' ')
                ?.firstOrNull()
                ?.toIntOrNull()
                ?.let { weight ->
                    presenter.setCustomWeight(weight)
                }
        }
    }

    /**
     * This no-op is the focus handler in card mode, so leaving the hidden field reports nothing.
     */
    private fun ignoreFocusChange(view: View, hasFocus: Boolean) {}

    private fun onSelectorClicked(v: View) {
        presenter.showWeightOptions()
    }

    private fun applyViewTags() = with(binding) {
        card.tag = "weight"
        weightEditText.tag = "customWeight"
    }

    override fun showWeightSelection(
        title: String,
        items: List<BottomPanelSelectionDialog.Item>
    ) {
        // The dialog reports a list position, not a weight, so the presenter must resolve it
        // against the same option list it built for the dialog.
        BottomPanelSelectionDialog(
            requireContext(),
            title,
            items,
        ) { position ->
            presenter.onWeightOptionSelected(position)
        }
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout = binding.root

    override fun displayViewModel(viewModel: ComposeOrderWeightViewModel) = with(binding) {
        rootView.isVisible = viewModel.showView
        // Если поле Вес на экране не показываем, то мы не будем трогать остальные поля
        if (!viewModel.showView) {
            return@with
        }
        // Custom mode hides the card and shows the edit field and its error line.
        if (viewModel.isCustomWeight) {
            card.isVisible = false
            weightEditText.isVisible = true
            if (viewModel.weightError == null) {
                weightErrorView.isGone = true
            } else {
                weightErrorView.isVisible = true
                weightErrorView.text = viewModel.weightError
            }

            // The text is replaced only when it differs, so a re-bind does not overwrite the field
            // the user is editing or move the cursor.
            if (weightEditText.text.toString() != viewModel.totalWeightText) {
                weightEditText.setText(viewModel.totalWeightText, TextView.BufferType.NORMAL)
            }

            // Every user edit sends the parsed weight, or null when there is no leading integer;
            // for example, empty text gives setWeight(null).
            weightEditText.onTextChangedByUser = { text ->
                val weight = text?.split(' ')?.firstOrNull()?.toIntOrNull()
                presenter.setWeight(weight)
            }
            weightEditText.onFocusChangeListener = weightFocusListener
            // An empty or null description keeps whatever hint the field already had.
            if (!viewModel.description.isNullOrEmpty()) {
                binding.weightEditText.hint = viewModel.description
            }
        } else {
            // Card mode shows the total weight in the label and swaps the field's callbacks for
            // no-ops, so the hidden field sends nothing to the presenter.
            card.isVisible = true
            weightEditText.isGone = true
            weightErrorView.isGone = true

            label.text = viewModel.totalWeightText
            weightEditText.onTextChangedByUser = { }
            weightEditText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                ignoreFocusChange(view, hasFocus)
            }
        }
        // This runs after either branch, and weightError alone decides the error line's final
        // visibility and text.
        weightErrorView.setTextOrHide(viewModel.weightError)

        if (firstBind) {
            firstBind = false
            rootView.layoutTransition = LayoutTransition()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.weightEditText.addSuffix(requireContext().getString(StringIds.weightUnitSuffix))
        // A card click goes to the presenter, which builds the options and calls back
        // showWeightSelection.
        binding.card.setOnClickListener(::onSelectorClicked)
        applyViewTags()
    }
}
