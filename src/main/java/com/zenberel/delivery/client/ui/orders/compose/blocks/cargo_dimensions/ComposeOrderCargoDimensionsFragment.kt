/*
 * Fragment for one compose-order block that holds a single text input for cargo dimensions, driven
 * by a Moxy presenter taken from an injected provider. Edits flow from the input to the presenter,
 * and the presenter calls the view methods here to set the hint, the text and the error.
 * presenterProvider is lateinit, so it must be injected before the moxyPresenter delegate asks it
 * for an instance; reading it earlier throws.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenberel.delivery.client.databinding.ComposeOrderCargoDimensionsFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.viewBinding

class ComposeOrderCargoDimensionsFragment :
    ComposeOrderBlockFragment<ComposeOrderBlock.CargoDimensions>(),
    CargoDimensionsView {

    companion object {
        /**
         * Passes the block through the arguments bundle rather than a constructor, so the same
         * block is available again when the system recreates the fragment.
         */
        fun newInstance(
            block: ComposeOrderBlock.CargoDimensions,
        ): ComposeOrderCargoDimensionsFragment {
            return ComposeOrderCargoDimensionsFragment().apply {
                arguments = ComposeOrderBlockFragment.createArguments(block)
            }
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<ComposeOrderCargoDimensionsPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(ComposeOrderCargoDimensionsFragmentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup listeners.
        binding.inputText.onTextChangedByUser = { presenter.onDimensionsChanged(it) }
        // Setup other options.
        binding.inputText.tag = "dimensions"
    }

    override fun setCargoDimensionsHint(text: String) {
        binding.inputLayout.hint = text
    }

    override fun showCargoDimensions(cargoDimensions: CharSequence) {
        binding.inputText.setPlainText(cargoDimensions)
    }

    override fun showCargoDimensionsError(error: CharSequence?) {
        // Null, empty and whitespace-only errors all clear the message and switch error display
        // off; for example, an empty joined error string from the view model hides the error here
        // instead of showing a blank one.
        if (error.isNullOrBlank()) {
            binding.inputLayout.error = null
            binding.inputLayout.isErrorEnabled = false
        } else {
            binding.inputLayout.error = error
            binding.inputLayout.isErrorEnabled = true
        }
    }
}
