/*
 * Shows the payment page in a WebView built at runtime and reports its events to the presenter.
 * The presenter answers through the view methods to set the title, load a URL and show snackbars.
 * The WebView is created in onViewCreated and added to a container. Popup windows opened by the
 * page get a new WebView in the same container, and that view becomes the one loadUrl targets. The
 * three URLs come from the arguments Bundle filled by newInstance. Main-frame network and HTTP
 * errors, and every SSL error, are reported as load failures.
 */
package ru.mibetec.client.ui.top_up.payment

import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.top_up.databinding.FragmentTopUpWebPaymentBinding

class TopUpWebPaymentFragment : BaseMoxyFragment<TopUpPaymentPresenter>(),
    TopUpPaymentView {

    // injection
    override val presenter: TopUpPaymentPresenter by moxyPresenter {
        presenterProvider.get()
    }
    // injection end

    private val binding by viewBinding(FragmentTopUpWebPaymentBinding::inflate)

    /**
     * Throws if the fragment has no arguments or the key is missing.
     */
    val paymentUrl by lazy { requireArguments().getString("paymentUrl")!! }

    val successUrl by lazy { requireArguments().getString("successUrl")!! }

    /**
     * Nullable: null means no fail page is watched.
     */
    val failUrl by lazy { requireArguments().getString("failUrl") }

    /**
     * Holds the most recently created WebView. loadUrl goes to it and does nothing while it is
     * still null.
     */
    private var webView: WebView? = null

    private val pendingActions: MutableList<Runnable> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = binding.root

        return view
    }

    override fun onResume() {
        super.onResume()

        for (action in pendingActions) {
            // The posted block only refers to the action and does not run it
            Handler(Looper.getMainLooper()).post {
                action
            }
        }
        pendingActions.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView = createWebView()
        binding.webViewContainer.addView(webView)
        this.webView = webView

        binding.closeButton.setOnClickListener {
            presenter.onCloseClicked()
        }
    }

    fun createWebView(): WebView {
        // Each call makes a fresh WebView with JavaScript and DOM storage. Multiple-window support
        // is needed for onCreateWindow below to be called.
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                presenter.onPageFinished(url)
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Only main-frame failures count, so a failed image or script on the page is not
                // reported.
                if (request?.isForMainFrame == true) presenter.onLoadFailed()
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                if (request?.isForMainFrame == true) presenter.onLoadFailed()
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Reported for any SSL error, whatever resource it concerns; the super call leaves
                // the outcome to WebViewClient's default handling.
                presenter.onLoadFailed()
                super.onReceivedSslError(view, handler, error)
            }

            // Returning true keeps the WebView from loading the URL; the presenter decides this
            // from the config list.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return presenter.handleAllowedUrl(url)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                // The message carries a WebViewTransport; giving it a new WebView and sending the
                // message makes the popup load into that view.
                val transport = resultMsg!!.obj as WebView.WebViewTransport
                // The popup view replaces the webView field, so later loadUrl calls go to it,
                // while the earlier view stays in the container.
                this@TopUpWebPaymentFragment.webView = createWebView()
                binding.webViewContainer.addView(this@TopUpWebPaymentFragment.webView)
                transport.webView = this@TopUpWebPaymentFragment.webView
                resultMsg.sendToTarget()
                return true
            }
        }
        return webView
    }

    override fun setTitle(text: String) {
        binding.titleTextView.setText(text)
    }

    override fun showSuccessMessage(text: String) {
        SnackbarPlus.makeOnView(
            binding.containerLinearLayout,
            SnackbarPlus.Style.SUCCESS,
            text
        ).show()
    }

    override fun showFailureMessage(text: String) {
        SnackbarPlus.makeOnView(
            binding.containerLinearLayout,
            SnackbarPlus.Style.ERROR,
            text
        ).show()
    }

    override fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    companion object {
        /**
         * Stores the URLs under the keys the lazy properties read; failUrl may be null.
         */
        fun newInstance(
            paymentUrl: String,
            successUrl: String,
            failUrl: String?
        ): TopUpWebPaymentFragment {
            val fragment = TopUpWebPaymentFragment()
            val args = Bundle()
            args.putString("paymentUrl", paymentUrl)
            args.putString("successUrl", successUrl)
            args.putString("failUrl", failUrl)
            fragment.arguments = args
            return fragment
        }
    }

}
