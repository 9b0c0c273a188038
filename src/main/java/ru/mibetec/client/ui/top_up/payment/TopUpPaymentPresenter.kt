/*
 * Drives a web top-up payment screen. On first attach it sets the title and loads the payment URL,
 * then it sorts the URLs the view reports. A finished page that matches the success URL or the
 * optional fail URL shows a message and notifies the coordinator. URLs that match the configured
 * list are handed to the coordinator, and load failures go to crash reporting.
 */
package ru.mibetec.client.ui.top_up.payment

import strings.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.client.ui.top_up.TopUpRouter
import ru.mibetec.client.ui.top_up.TopUpStringIds
import ru.mibetec.client.ui.top_up.payment.error.WebErrorException
import ru.mibetec.model.appconfig.AppConfigRepository

class TopUpPaymentPresenter(
    private val appConfigProvider: AppConfigRepository,
    private val coordinator: TopUpRouter.CallbackListener,
    private val strings: StringProvider,
    private val paymentUrl: String,
    private val successUrl: String,
    private val failUrl: String?
) : BaseMoxyPresenter<TopUpPaymentView>() {

    /**
     * Returns true when the URL contains any entry from the client config's top-up deep link list,
     * which stops the WebView from loading it. For example, with an entry "pay/err", any URL
     * containing "pay/err" is consumed. An empty list lets every URL load.
     */
    fun handleAllowedUrl(url: String): Boolean {
        val isUrlByError = appConfigProvider.getClientConfigDao().topUpBalanceDeepLinks.any { url.contains(it) }
        if (isUrlByError) {
            // URLs matching the app config list go to the coordinator instead of loading in the WebView
            coordinator.onError(url)
            return true
        }
        return false
    }

    fun onPageFinished(url: String) {
        // Matching is a case-insensitive substring test, and success is checked first, so it wins
        // if a URL would match both.
        if (url.contains(successUrl, true)) {
            viewState.showSuccessMessage(strings.getString(TopUpStringIds.paymentSucceeded))
            coordinator.onStop()
        } else if (failUrl != null && url.contains(failUrl, true)) {
            viewState.showFailureMessage(strings.getString(TopUpStringIds.paymentFailed))
            coordinator.onStart()
        }
    }

    fun onLoadFailed() {
        CrashReporter.logException(WebErrorException())
    }

    fun onCloseClicked() {
        coordinator.onCancel()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(TopUpStringIds.paymentTitle))
        viewState.loadUrl(paymentUrl)
    }

}
