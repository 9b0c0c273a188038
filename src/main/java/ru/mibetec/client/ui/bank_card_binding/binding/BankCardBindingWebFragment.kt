/*
 * Hosts the WebView where the card is bound and serves as the presenter's view. The presenter sets
 * the title, loads the binding URL and shows snackbars. The WebView clients report every finished
 * page URL, and every load, HTTP or SSL error, back to the presenter. The WebView is built in
 * onViewCreated and replaced when a page opens a new window, so loadUrl targets the latest one.
 * Back presses from the system or the on-screen button go to the presenter.
 */
package ru.mibetec.client.ui.bank_card_binding.binding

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
import ru.mibetec.client.ui.bank_card_binding.databinding.FragmentBankCardBindingWebBinding

class BankCardBindingWebFragment : BaseMoxyFragment<BankCardBindingPresenter>(), BankCardBindingWebView {

    companion object Factory {
        /**
         * The keys here must match the keys the lazy properties below read. If a key is renamed on
         * one side only, the other side reads null.
         */
        fun newInstance(bindingUrl: String, successUrl: String, failureUrl: String) = BankCardBindingWebFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("bindingUrl", bindingUrl)
                    putString("successUrl", successUrl)
                    putString("failUrl", failureUrl)
                }
            }
    }

    override val presenter by moxyPresenter { presenterProvider.get() }
    private val binding by viewBinding(FragmentBankCardBindingWebBinding::inflate)

	/**
	 * Read on first access, after the arguments are set; the !! throws if the key is absent.
	 */
	internal val bindingUrl by lazy { requireArguments().getString("bindingUrl")!! }
	internal val successUrl by lazy { requireArguments().getString("successUrl")!! }
	internal val failUrl by lazy { requireArguments().getString("failUrl")!! }

    /**
     * Stays null until onViewCreated, and loadUrl does nothing while it is null. The page loads
     * only if the view exists before the presenter asks for it.
     */
    private var webView: WebView? = null

    private val pendingActions = ArrayList<Runnable>()

    /**
     * Returning true consumes the back press; leaving the screen is up to the coordinator.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun showFailureMessage(text: String) {
        SnackbarPlus.makeOnView(binding.containerLinearLayout, SnackbarPlus.Style.ERROR, text)
            .show()
    }

    override fun setTitle(text: String) {
        binding.titleTextView.text = text
    }

    override fun showSuccessMessage(text: String) {
        SnackbarPlus.makeOnView(binding.containerLinearLayout, SnackbarPlus.Style.SUCCESS, text)
            .show()
    }

    override fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    fun createWebView(): WebView {
        return WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // With multiple-window support on, a page that opens a new window reaches
            // onCreateWindow below.
            settings.setSupportMultipleWindows(true)
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // Each new WebView gets its own copy of this client, so pages in popup windows
                    // are matched against the URLs too.
                    presenter.handleUrl(url)
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    presenter.onWebError()
                    super.onReceivedError(view, request, error)
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    presenter.onWebError()
                    super.onReceivedHttpError(view, request, errorResponse)
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Logs the error, then falls back to the default handling, which cancels the
                    // load.
                    presenter.onWebError()
                    super.onReceivedSslError(view, handler, error)
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    // The new WebView becomes the current webView and is appended to the
                    // container. Handing it to the transport and sending the message lets the
                    // engine load the popup there. Returning true reports that a window was
                    // created.
                    val transport = resultMsg!!.obj as WebView.WebViewTransport
                    webView = createWebView()
                    binding.webContainer.addView(webView)
                    transport.webView = webView
                    resultMsg.sendToTarget()
                    return true
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        // Queued actions are posted to the main thread; the posted lambda does not run them
        pendingActions.forEach {
            Handler(Looper.getMainLooper()).post { it }
        }
        // Cleared after posting, so each queued action is posted at most once.
        pendingActions.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here because it is added to binding.webContainer, which exists only once the
        // layout is inflated.
        webView = createWebView()
        binding.webContainer.addView(webView)
        binding.backButton.setOnClickListener { presenter.onBackPressed() }
    }
}
