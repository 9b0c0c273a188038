/*
 * Shows and edits the client phone block of the order compose screen. Each edit goes through the
 * bound phone formatter into phoneInputListener and on to the Moxy presenter, which writes it into
 * the shared form. The presenter sends the phone text, error and hint back through the three view
 * methods. The presenter is built from the injected provider, so injection must finish before the
 * presenter is first used, or the lateinit field throws.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.ComposeOrderClientPhoneFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import phone.PhoneFormatUtils
import javax.inject.Provider
import ru.mibetec.base.formatter.phone.local.PhoneChangeListener
import ru.mibetec.base.formatter.phone.local.bind
import ru.mibetec.base.utils.viewBinding

class ComposeOrderClientPhoneFragment : ComposeOrderBlockFragment<ComposeOrderBlock.ClientPhone>(), ClientPhoneView {

    companion object {
        /**
         * The block travels in the fragment arguments, built by the base class, rather than in a
         * constructor, so it is restored when the system recreates the fragment.
         */
        fun newInstance(block: ComposeOrderBlock.ClientPhone): ComposeOrderClientPhoneFragment {
            return ComposeOrderClientPhoneFragment().apply {
                arguments = ComposeOrderBlockFragment.createArguments(block)
            }
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<ComposeOrderClientPhonePresenter>

    @Inject
    lateinit var phoneFormatUtils: PhoneFormatUtils

    private val presenter by moxyPresenter { presenterProvider.get() }

    private val phoneInputListener = object : PhoneChangeListener {
        // Only the formatted text reaches the form; the valid flag and the normalized digits are
        // not passed on.
        override fun onPhoneChanged(valid: Boolean, normalized: String, formatted: String) {
            presenter.updateClientPhone(formatted)
        }
    }

    private val binding by viewBinding(ComposeOrderClientPhoneFragmentBinding::inflate)

    override fun showClientPhoneError(clientPhoneError: CharSequence?) {
        // A null or blank message, for example " ", clears the error and turns error display off,
        // so the layout drops the space it keeps for an error line.
        if (clientPhoneError.isNullOrBlank()) {
            binding.inputLayout.error = null
            binding.inputLayout.isErrorEnabled = false
        } else {
            binding.inputLayout.error = clientPhoneError
            binding.inputLayout.isErrorEnabled = true
        }
    }

    override fun showClientPhone(clientPhone: CharSequence) {
        binding.phoneEditText.setPlainText(clientPhone)
    }

    override fun setPhoneHint(text: String) {
        binding.inputLayout.hint = text
    }

    /**
     * The returned view comes from the binding delegate, not from the inflater passed in.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.phoneEditText) {
            // Binding happens in onViewCreated, so each newly created view gets the formatter and
            // listener attached.
            phoneFormatUtils.bind(this, listener = phoneInputListener)

            tag = "clientPhone"
        }
    }
}
