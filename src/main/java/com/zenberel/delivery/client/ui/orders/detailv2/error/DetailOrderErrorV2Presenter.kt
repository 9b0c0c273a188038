/*
 * Drives the error screen. On the first view attach it chooses the message from the error and sets
 * the retry label. Back finishes the navigation chain, and retry hands the refresh to the
 * coordinator.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error

import app.res.StringIds
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import com.github.terrakok.cicerone.Router
import strings.StringProvider

class DetailOrderErrorV2Presenter(
    private val router: Router,
    private val coordinator: DetailOrderErrorCallbacks,
    private val strings: StringProvider,
    private val error: DetailOrderError?
) : BaseMoxyPresenter<OrderErrorView>() {

    fun onBackClicked() {
        router.finishChain()
    }

    fun onRetryClicked() {
        coordinator.onRefresh()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Only NO_INTERNET has its own message. Any other value, including null, gets the generic
        // text.
        val message = if (error == DetailOrderError.NO_INTERNET) {
            strings.getString(StringIds.errorNoInternet)
        } else {
            strings.getString(StringIds.errorSomethingWentWrong)
        }

        viewState.setErrorMessage(message)
        viewState.setRetryButtonText(strings.getString(StringIds.retry))
    }
}
