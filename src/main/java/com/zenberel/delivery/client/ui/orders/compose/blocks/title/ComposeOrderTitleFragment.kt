/*
 * Shows a fixed text for one title block of the order composition screen. The Moxy presenter is
 * created lazily from presenterProvider and pushes the text into the view through showTitle. That
 * method writes it onto the root of the inflated binding. newInstance packs the block into the
 * fragment arguments with createArguments.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.ComposeOrderTitleFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.viewBinding

class ComposeOrderTitleFragment : ComposeOrderBlockFragment<ComposeOrderBlock.Title>(), TitleView {
    /**
     * Must be assigned before the presenter delegate is first read, or the lateinit access throws.
     */
    lateinit var presenterProvider: Provider<ComposeOrderTitlePresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(ComposeOrderTitleFragmentBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is both the whole layout and the widget that receives the title text.
        return binding.root
    }

    override fun showTitle(text: String) {
        binding.root.text = text
    }

    companion object {

        fun newInstance(block: ComposeOrderBlock.Title): ComposeOrderTitleFragment {
            return ComposeOrderTitleFragment().apply {
                arguments = createArguments(block)
            }
        }
    }
}
