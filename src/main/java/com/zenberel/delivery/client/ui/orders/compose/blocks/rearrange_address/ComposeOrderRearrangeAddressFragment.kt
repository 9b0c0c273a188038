/*
 * Hosts the compose-order block that lets the user reorder delivery addresses. A tap on the block
 * asks the presenter to open a bottom panel, which shows RearrangeAddressFragment and reports the
 * new order back to the presenter, which then collapses the panel. The panel lives in the child
 * fragment manager under a fixed tag, and both the show and close paths depend on that tag
 * matching.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.zenberel.delivery.client.databinding.ComposeOrderRearrangeAddressFragmentBinding
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressView
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.viewBinding
import com.github.terrakok.cicerone.androidx.FragmentScreen

class ComposeOrderRearrangeAddressFragment :
    ComposeOrderBlockFragment<ComposeOrderBlock.RearrangeAddress>(),
    ComposeOrderRearrangeAddressView {
    @Inject
    lateinit var presenterProvider: Provider<ComposeOrderRearrangeAddressPresenter>

    /**
     * The presenter is created lazily by moxy from the injected provider, so injection must happen
     * before the presenter is first used.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(ComposeOrderRearrangeAddressFragmentBinding::inflate)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): RelativeLayout {
        return binding.root
    }

    override fun setText(text: String) {
        binding.titleText.text = text
    }

    override fun showRearrangeAddress(addresses: List<RearrangeAddressView.Parameters.Address>) {
        // The address list is copied into an ArrayList for the parameters, and the completion
        // callback routes the result to presenter.applyRearrangedAddresses. Dismissing the panel
        // does nothing.
        TrivialBottomPanelFlowFragment.newInstance(
            createRootScreen = {
                FragmentScreen(fragmentCreator = {
                    RearrangeAddressFragment.newInstance(
                        parameters = RearrangeAddressView.Parameters(originalOrderedAddresses = ArrayList(addresses)),
                        onRearrangeComplete = { presenter.applyRearrangedAddresses(it) },
                    )
                })
            },
            onDismissed = {},
        )
            .show(childFragmentManager, "RearrangeAddressFragment")
    }

    override fun closeRearrangeAddress() {
        // Does nothing when no panel with the tag is attached.
        findRearrangeFragment()?.collapse()
    }

    fun findRearrangeFragment(): TrivialBottomPanelFlowFragment? {
        return childFragmentManager.findFragmentByTag("RearrangeAddressFragment")
            as? TrivialBottomPanelFlowFragment
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks open the rearrange flow through the presenter, and the layout also gets a fixed
        // tag.
        binding.contentLayout.let { layout ->
            layout.setOnClickListener { presenter.openRearrangeScreen() }
            layout.tag = "rearrangeAddress"
        }
    }

    companion object {
        fun create(block: ComposeOrderBlock.RearrangeAddress): ComposeOrderRearrangeAddressFragment {
            return ComposeOrderRearrangeAddressFragment().apply {
                // The block is handed over in the fragment arguments through createArguments.
                arguments = ComposeOrderBlockFragment.createArguments(block)
            }
        }
    }
}
