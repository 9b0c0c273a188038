/*
 * Shows a fixed line of subtitle text for one order-composition block. newInstance stores the
 * block in the fragment's arguments, and the injected provider builds the presenter the first time
 * the moxyPresenter delegate is read. The presenter then pushes the text back through showText.
 * The layout comes from the generated view binding, and showText writes into the view whose root
 * onCreateView returns.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenberel.delivery.client.databinding.ComposeOrderSubtitleFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.viewBinding

class ComposeOrderSubtitleFragment :
    ComposeOrderBlockFragment<ComposeOrderBlock.Subtitle>(),
    ComposeOrderSubtitleView {
    @Inject
    lateinit var presenterProvider: Provider<ComposeOrderSubtitlePresenter>

    /**
     * Reading this before injection has filled presenterProvider throws, because the lateinit
     * property is still unset when the lambda calls get().
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(ComposeOrderSubtitleFragmentBinding::inflate)

    // — Logic —

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = binding.root

    override fun showText(text: String) {
        (view as TextView).text = text
    }

    companion object {
        fun newInstance(block: ComposeOrderBlock.Subtitle): ComposeOrderSubtitleFragment {
            return ComposeOrderSubtitleFragment().apply {
                arguments = createArguments(block)
            }
        }
    }
}
