/*
 * Shows one clickable row on the order form that asks for another address to be added. The Moxy
 * presenter, built from the injected provider, sets the row's label once it is first attached. A
 * tap on the content view goes to the presenter, which changes the form. The companion's create
 * puts the block into the fragment's arguments through the base class helper.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import databinding.ComposeOrderAddAddressFragmentBinding
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.viewBinding

class ComposeOrderAddAddressFragment : ComposeOrderBlockFragment<ComposeOrderBlock.AddAddress>(), ComposeOrderAddAddressView {

    @Inject
    lateinit var presenterProvider: @JvmSuppressWildcards Provider<ComposeOrderAddAddressPresenter>

    /**
     * Moxy calls presenterProvider.get() lazily, so injection must finish before the presenter is
     * first read.
     */
    val presenter: ComposeOrderAddAddressPresenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(ComposeOrderAddAddressFragmentBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.content.setOnClickListener { presenter.addAddress() }
        binding.content.tag = "addAddress"
    }

    override fun setAddressText(text: String) {
        binding.labelView.text = text
    }

    companion object Factory {
        fun create(block: ComposeOrderBlock.AddAddress): ComposeOrderAddAddressFragment {
            return ComposeOrderAddAddressFragment()
                .apply {
                    // The block goes into the arguments, so the fragment can be rebuilt from them
                    // later.
                    arguments = ComposeOrderBlockFragment.createArguments(block)
                }
        }
    }
}
