/*
 * Drives the card-binding web screen. On first attach it sets the title and loads bindingUrl. It
 * then checks each finished page URL against successUrl and failUrl, shows a message and notifies
 * the coordinator. Web errors are only logged, and back navigation is handed to the coordinator.
 */
package ru.mibetec.client.ui.bank_card_binding.binding

import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingApi.BankCardBindingFlowListener
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingStrings
import ru.mibetec.client.ui.bank_card_binding.error.RedirectToFailException
import ru.mibetec.client.ui.bank_card_binding.error.WebErrorException
import strings.StringProvider

class BankCardBindingPresenter(
    private val coordinator: BankCardBindingFlowListener,
    private val strings: StringProvider,
    private val bindingUrl: String,
    private val successUrl: String,
    private val failUrl: String
) : BaseMoxyPresenter<BankCardBindingWebView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(BankCardBindingStrings.bindingCancelString))
        viewState.loadUrl(bindingUrl)
    }

    fun handleUrl(url: String) {
        when {
            url.contains(successUrl, ignoreCase = true) -> {
                viewState.showSuccessMessage(strings.getString(BankCardBindingStrings.bindingSuccessString))
                coordinator.bindingSuccess()
            }
            url.contains(failUrl, ignoreCase = true) -> {
                CrashReporter.logException(RedirectToFailException())
                viewState.showFailureMessage(strings.getString(BankCardBindingStrings.bindingRetryString))
                coordinator.onFinish()
            }
        }
    }

    /**
     * Only reports the error; the view keeps whatever page it has.
     */
    fun onWebError() {
        CrashReporter.logException(WebErrorException())
    }

    fun onBackPressed() {
        coordinator.backClick()
    }
}
