/*
 * A test screen that loads a fixed web address in a WebView under a toolbar, with JavaScript,
 * script-opened windows and DOM storage enabled. Page load errors and SSL errors are both reported
 * with an error snackbar. The clients and settings are applied before loadUrl, so the first load
 * already uses them.
 */
package com.zenberel.delivery.client.ui.test_utils.mintsifry

import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.binding.WebToolbarBinding
import com.zenberel.delivery.client.ui.BaseFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.ui.snackbar.showSnackbar
import ru.mibetec.base.utils.viewBinding

class TestMintsifryFragment : BaseFragment() {
    private val binding by viewBinding(WebToolbarBinding::inflate)

    override fun getScreenName(): String = "Test utils"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = "Проверка сертификата минцифры"
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = object : WebViewClient() {
            // The snackbar shows after the default handling and uses the same message as SSL
            // failures, so the two cases look alike on screen.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                showSnackbar("Loading error", SnackbarPlus.Style.ERROR)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // The default handling cancels the request, so a page with a certificate error is
                // not shown and only the snackbar reports it.
                super.onReceivedSslError(view, handler, error)
                showSnackbar("Loading error", SnackbarPlus.Style.ERROR)
            }
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.loadUrl("https://3dsec.sberbank.ru/payment/webservices/merchant-ws?wsdl")
    }

    companion object
}
