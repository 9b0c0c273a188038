/*
 * Shows a payment page in a WebView and passes user and navigation events to
 * PaymentSystemPresenter, which drives the screen back through the PaymentSystemView methods.
 * newInstance puts the flow parameters in the arguments bundle and sets the result callback
 * directly on the fragment. The factory reads both values to build the presenter. Each page-start
 * URL goes to handleRedirect. The back key and the close button both go to handleBack.
 */
package com.zenberel.delivery.client.payment_system_ui

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenberel.delivery.client.databinding.PaymentSystemWebviewFragmentBinding
import com.zenberel.delivery.client.ui.FragmentStackActivity
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.base.RetainedInstance
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.viewBinding

class PaymentSystemFragment : BaseMoxyFragment<PaymentSystemPresenter>(), PaymentSystemView,
    RetainedInstance<(PaymentSystemView.Result) -> Unit> {

    /**
     * Read lazily from the bundle written by newInstance. requireArguments throws if the fragment
     * was created some other way.
     */
    val parameters: PaymentSystemView.FlowParameters by lazy {
        requireArguments().get(kParameters) as PaymentSystemView.FlowParameters
    }

    override val presenter by moxyPresenter { presenterProvider.get() as PaymentSystemPresenter }

    private val binding by viewBinding(PaymentSystemWebviewFragmentBinding::inflate)

    companion object {
        private const val kParameters = "parameters"

        // Only the parameters go into the bundle. The callback is kept as a plain field on this
        // instance.
        fun newInstance(
            parameters: PaymentSystemView.FlowParameters,
            onResult: (PaymentSystemView.Result) -> Unit
        ): PaymentSystemFragment {
            val fragment = PaymentSystemFragment()
            fragment.callback = onResult
            fragment.arguments = Bundle().apply {
                putParcelable(kParameters, parameters)
            }
            return fragment
        }
    }

    /**
     * The presenter always returns true, so the back press is always consumed and the screen stays
     * open until the order status is known.
     */
    override fun onBackPressed(): Boolean {
        return presenter.handleBack()
    }

    override fun showLoading(visible: Boolean) {
        binding.fullscreenLoadingView.setVisible(visible)
    }

    override fun setTitle(text: String) {
        binding.titleText.text = text
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    /**
     * The presenter calls onResult right after close(). Because the pop is posted, that callback
     * runs before the fragment leaves the stack.
     */
    override fun close() {
        // Pop the fragment on the next main-loop pass.
        Handler(Looper.getMainLooper()).post { (requireActivity() as FragmentStackActivity).popFragment() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // This fires on every page start, redirects included. A null URL is skipped, and
                // the presenter compares the URL by exact string match.
                url?.let { presenter.handleRedirect(it) }
            }
        }
        // The close button runs the same order-status check as the back key. The returned Boolean
        // is ignored here.
        binding.closeButton.setOnClickListener { presenter.handleBack() }
    }
}
