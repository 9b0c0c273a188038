/*
 * Controls the payment screen and reports its outcome through the onResult callback. There are two
 * ways to reach an outcome. A redirect to the configured success or failure URL closes the view
 * and reports that result. A back or close request instead asks OrderService for the order's
 * status and maps it to Succeeded or Unresolved. Each outcome also records an analytics event.
 */
package com.zenberel.delivery.client.payment_system_ui

import rx.Schedulers
import app.res.StringIds
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.OnlinePaymentClosedEvent
import ru.mibetec.model.analytics.events.OnlinePaymentOpenedEvent
import ru.mibetec.model.analytics.events.OnlinePaymentPaymentFailedEvent
import ru.mibetec.model.analytics.events.OnlinePaymentSuccessfullyCompletedEvent
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.local.Order
import strings.StringProvider
import java.util.concurrent.TimeUnit

class PaymentSystemPresenter(
    private val orderProvider: OrderService,
    private val parameters: PaymentSystemView.FlowParameters,
    val onResult: (PaymentSystemView.Result) -> Unit,
    private val strings: StringProvider
) : BaseMoxyPresenter<PaymentSystemView>() {

    /**
     * Runs once per presenter. It opens the start URL, sets the title and records the open event.
     */
    override fun onFirstViewAttach() {
        viewState.loadUrl(parameters.startUrl)
        viewState.setTitle(strings.getString(StringIds.payment_system_title))
        Analytics.track(OnlinePaymentOpenedEvent())
    }

    // Reports the outcome from the order's current status; a failed lookup counts as unresolved.
    fun handleBack(): Boolean {
        // The lookup is cut off after 3 seconds and then goes to the error branch, which reports
        // Unresolved. A loading overlay is shown from subscription until the lookup ends, and both
        // branches run on the main thread.
        orderProvider.getOrderStatus(parameters.orderId)
            .timeout(3, TimeUnit.SECONDS)
            .observeOn(Schedulers.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .subscribe({ order ->
                if (order.status != Order.Status.NEW) {
                    Analytics.track(OnlinePaymentSuccessfullyCompletedEvent())
                    onResult(PaymentSystemView.Result.Succeeded())
                } else {
                    Analytics.track(OnlinePaymentClosedEvent())
                    onResult(PaymentSystemView.Result.Unresolved())
                }
            }, {
                Analytics.track(OnlinePaymentClosedEvent())
                onResult(PaymentSystemView.Result.Unresolved())
            }).disposeOnDestroy()

        // This returns true before the lookup finishes, and the view is not closed here.
        return true
    }

    fun handleRedirect(url: String) {
        // Matching uses exact equality, so a URL with extra query text matches neither case. Any
        // other URL is ignored and the page keeps loading.
        when (url) {
            parameters.successUrl -> {
                Analytics.track(OnlinePaymentSuccessfullyCompletedEvent())
                viewState.close()
                onResult(PaymentSystemView.Result.Succeeded())
            }
            parameters.failureUrl -> {
                Analytics.track(OnlinePaymentPaymentFailedEvent())
                viewState.close()
                onResult(PaymentSystemView.Result.Failed())
            }
        }
    }
}
