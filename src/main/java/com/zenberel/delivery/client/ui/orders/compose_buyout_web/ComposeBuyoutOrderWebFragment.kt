/*
 * Displays the buyout ordering web page in a WebView and serves as the passive view for
 * ComposeBuyoutOrderWebPresenter. WebView callbacks for finished pages, main-frame load failures
 * and link navigation become presenter calls, with null URLs passed on as empty strings. The
 * presenter drives the screen back through the view methods: it loads URLs, toggles the progress
 * bar, WebView and error container, sets titles, and opens order details or a survey. Back presses
 * first walk the WebView's history, and the back and retry buttons only forward clicks to the
 * presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenberel.delivery.client.databinding.ComposeBuyoutOrderWebFragmentBinding
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity
import inject.ComposeBuyoutOrderWebPresenterProvider
import javax.inject.Inject
import logging.Logger
import moxy.ktx.MoxyKtxDelegate
import navigation.DetailOrderIntentFactory
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.inflateViewBinding
import ru.mibetec.base.utils.invisible
import ru.mibetec.base.utils.visible
import ru.mibetec.model.survey.local.Survey

class ComposeBuyoutOrderWebFragment : BaseFragment(), ComposeBuyoutOrderWebView {

    companion object {
        private const val TAG = "BuyoutWeb"
        fun newInstance(): ComposeBuyoutOrderWebFragment {
            return ComposeBuyoutOrderWebFragment()
        }
    }

    @Inject
    lateinit var presenterProvider: ComposeBuyoutOrderWebPresenterProvider

    /**
     * Moxy keeps the presenter under this tag and runs the lambda only when none is stored yet, so
     * presenterProvider must be injected before the first access.
     */
    val presenter: ComposeBuyoutOrderWebPresenter by MoxyKtxDelegate(
        mvpDelegate,
        ComposeBuyoutOrderWebPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    @Inject
    lateinit var detailOrderIntentFactory: DetailOrderIntentFactory

    override val screenName: String
        get() = "ComposeBuyoutOrderWeb"

    /**
     * Inflated lazily on first access, and onCreateView hands its root to the fragment, so the
     * view methods below need the view to exist.
     */
    private val binding: ComposeBuyoutOrderWebFragmentBinding by inflateViewBinding(ComposeBuyoutOrderWebFragmentBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                Logger.log(TAG) { "onPageFinished($url)" }
                super.onPageFinished(view, url)
                presenter.onPageLoadFinished(url.orEmpty())
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Only a failure of the URL the WebView is currently showing counts, so errors for
                // other URLs are ignored here.
                if (failingUrl == view?.url) {
                    Logger.log(TAG) { "onReceivedError($failingUrl)" }
                    presenter.onPageLoadFailed(failingUrl.orEmpty())
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Logger.log(TAG) { "shouldOverrideUrlLoading($url)" }
                // Returning true stops the WebView from loading the URL itself, so the presenter
                // decides which links are intercepted and which load normally.
                return presenter.handleBuyoutUrl(url.orEmpty())
            }

            // This request-based overload reduces the request to its URL string and applies the
            // same presenter rule.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Logger.log(TAG) { "shouldOverrideUrlLoading(${request?.url?.toString()})" }
                val deepLink = request?.url?.toString().orEmpty()

                return presenter.handleBuyoutUrl(deepLink)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Subresource failures such as images or scripts are ignored, so only a failing
                // main document reaches the presenter.
                if (request?.isForMainFrame == true) {
                    Logger.log(TAG) { "onReceivedError($${request.url})" }
                    val url = request.url.toString()
                    presenter.onPageLoadFailed(url)
                }
            }
        }

        // Pages always come from the network and never from the cache. Scripts, DOM storage and
        // script-opened windows are allowed so the ordering page can run.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.backButton.setOnClickListener { presenter.closeView() }
        binding.retryButton.setOnClickListener { presenter.onRetryClicked() }
    }

    override fun handleBackPress(): Boolean {
        // Returns true when the press was consumed by stepping back in the page history. After a
        // single page load there is no earlier page, so it returns false and leaves the press to
        // the hosting code.
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            false
        }
    }

    override fun setTitle(title: String) {
        binding.title.text = title
    }

    override fun openSurvey(survey: Survey) {
        StandaloneSurveyActivity.start(requireContext())
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun showErrorText(errorText: String) {
        binding.errorText.text = errorText
    }

    override fun showErrorView() {
        binding.errorContainer.visible()
    }

    override fun openOrderDetails(orderId: Long, offlineOrder: Boolean) {
        startActivity(detailOrderIntentFactory.createIntent(requireContext(), orderId, false, offlineOrder))
    }

    override fun setActionTitle(title: String) {
        binding.retryButton.text = title
    }

    /**
     * Finishes the whole hosting activity rather than just removing the fragment.
     */
    override fun closeScreen() {
        requireActivity().finish()
    }

    override fun hideWebView() {
        // The WebView is only hidden, not removed, so it keeps its loaded page and history for
        // showWebView.
        binding.webView.invisible()
    }

    override fun showWebView() {
        binding.webView.visible()
    }

    override fun hideErrorView() {
        binding.errorContainer.gone()
    }
}
