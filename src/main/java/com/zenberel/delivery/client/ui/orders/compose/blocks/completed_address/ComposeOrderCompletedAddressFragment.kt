/*
 * Shows a finished delivery address as one block of the order-composing screen. newInstance stores
 * the block in the fragment's arguments. Moxy later asks the injected provider for a presenter,
 * which sends the address back through setAddress. The layout comes from a view-binding delegate,
 * so onCreateView only returns its root.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.ComposeOrderCompletedAddressFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.utils.viewBinding

class ComposeOrderCompletedAddressFragment : ComposeOrderBlockFragment<ComposeOrderBlock.CompletedAddress>(), CompletedAddressView {
    /**
     * This is lazy: presenterProvider must be injected before Moxy first asks for the presenter,
     * or the lateinit read throws.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<ComposeOrderCompletedAddressPresenter>

    private val binding by viewBinding(ComposeOrderCompletedAddressFragmentBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Called from the presenter's bindViewModel, and replaces any text already in the field.
     */
    override fun setAddress(text: String) {
        binding.address.setText(text)
    }

    companion object {
        fun newInstance(block: ComposeOrderBlock.CompletedAddress) = ComposeOrderCompletedAddressFragment().also {
            it.arguments = ComposeOrderBlockFragment.createArguments(block)
        }
    }
}
