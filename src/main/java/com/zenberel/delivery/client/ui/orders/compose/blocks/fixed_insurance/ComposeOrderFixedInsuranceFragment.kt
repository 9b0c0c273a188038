/*
 * Shows the fixed-insurance block as a title plus an HTML message whose links can be tapped. The
 * presenter comes from an injected provider through Moxy and calls displayText with finished
 * strings. The view is inflated by a binding delegate, and onCreateView only returns its root.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.TwoTextBinding2
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.utils.viewBinding

class ComposeOrderFixedInsuranceFragment : ComposeOrderBlockFragment<ComposeOrderBlock>(), FixedInsuranceView {
    private val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<ComposeOrderFixedInsurancePresenter>

    private val binding by viewBinding(TwoTextBinding2::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set once here so links in any later fromHtml text respond to taps; without it they would
        // render but do nothing.
        binding.firstText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun displayText(title: String, messageHtml: String) {
        // The title goes to secondText and the HTML message to firstText, the view that has the
        // link movement method.
        binding.secondText.text = title
        binding.firstText.text = Html.fromHtml(messageHtml)
    }

    companion object
}
