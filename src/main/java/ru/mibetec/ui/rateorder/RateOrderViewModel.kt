/*
 * Drives the order rating screen. It builds the first state from constructor values and, on first
 * attach, loads the order to fill in the price, comment and any saved rating. Rating changes
 * reload the list of rating grounds for the chosen star count. Submitting sends the current state
 * to the rating contract; on success it records analytics, refreshes the orders list and then
 * either exits or hands off to the app review flow. The `rating` field and `state.rating` are kept
 * in step by the handlers, and request errors reach the view as snackbar effects.
 */
package ru.mibetec.ui.rateorder

import android.os.CountDownTimer
import appreview.AppReviewProvider
import com.talledor.base.mvvm.ViewModel
import currency.input.CurrencyFormatProvider
import strings.StringProvider
import app.logging.logError
import com.github.terrakok.cicerone.Router
import rateoptions.RateOption
import ratingremote.SubmitRateOrderRequest
import com.zenberel.delivery.client.R
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.alerts.AlertConfig
import ru.mibetec.base.ui.alerts.AlertMessage
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.disposeOf
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.RatingSentEvent
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.rateorder.RateOrderProviderContract
import rx.Schedulers

class RateOrderViewModel(
    private val router: Router,
    private val strings: StringProvider,
    private val orderId: Long,
    private var rating: Int,
    private var isRated: Boolean,
    private val rateOrderProviderContract: RateOrderProviderContract,
    private val orderProvider: OrderService,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val appReviewProvider: AppReviewProvider,
) : ViewModel<RateOrderViewState, RateOrderViewModel.Event>() {

    companion object

    /**
     * Holds the pending review-launch timer so that a repeated first-launch callback can cancel it
     * before creating a new one; `isTimerFinished` is set to true once that delay has run out.
     */
    private var countDownTimer: CountDownTimer? = null
    private var isTimerFinished: Boolean = false

    sealed interface Event {
        data class ShowAlert(val alert: AlertMessage) : Event

        data class ShowSnackbar(
            val message: String,
            val style: SnackbarPlus.Style,
        ) : Event
    }

    override fun createInitialState(): RateOrderViewState {
        return RateOrderViewState(
            title = strings.getString(R.string.rate_order_title),
            orderId = orderId.toString(),
            alreadyRated = isRated,
            rating = rating,
            hint = strings.getString(R.string.rate_order_hint)
        )
    }

    /**
     * A null options list is stored as an empty list, so the view never receives null grounds, and
     * the progress indicator is cleared in the same state update.
     */
    private fun setRatingOptions(ratingOptions: List<RateOption>?) {
        publishState(state.copy(showProgress = false, ratingGrounds = ratingOptions ?: listOf()))
    }

    /**
     * Analytics and the orders refresh run first, then exactly one exit path is chosen. With
     * reviews disabled, or not wanted for this rating, the screen exits at once. Otherwise it
     * exits only from the completion callback when the review was not canceled.
     */
    private fun doAfterRatingSaved() {
        Analytics.trackEvent(RatingSentEvent.instance)
        updateOrdersList()

        if (appReviewProvider.isEnabled()) {
            if (appReviewProvider.shouldRequestReview(state.rating)) {
                appReviewProvider.requestReview(
                    firstLaunchAfterRating = {
                        if (countDownTimer != null) {
                            countDownTimer?.cancel()
                            countDownTimer = null
                        }

                        // Short delay before the review flow is launched
                        val timer = object : CountDownTimer(300, 300) {
                            override fun onFinish() {
                                countDownTimer = null
                                isTimerFinished = true
                                appReviewProvider.launchReview()
                            }

                            override fun onTick(millisUntilFinished: Long) {
                            }
                        }
                        countDownTimer = timer
                        timer
                    },
                    completion = { isCanceled ->
                        if (!isCanceled) {
                            router.exit()
                        }
                    }
                )

            } else {
                router.exit()
            }
        } else {
            router.exit()
        }
    }

    private fun loadOrder() {
        launchOnDestroy {
            // Looks the order up on the background scheduler; a failure is only logged, so the
            // screen keeps its initial state.
            orderProvider.findOrder(orderId)
                .subscribeOn(Schedulers.background())
                .subscribe(
                    { applyOrder(it) },
                    { logError(it, null) { "Failed to get order" } }
                )
        }
    }

    private fun loadRatingOptions(ratingValue: Int) {
        launchOnDetach {
            rateOrderProviderContract.loadRatingGrounds(ratingValue)
                .doOnSubscribe {
                    // Progress is shown when the request is subscribed, and cleared by
                    // setRatingOptions on success or by the error handler on failure.
                    publishState(state.copy(showProgress = true))
                }.subscribe(
                    { setRatingOptions(it) },
                    {
                        publishState(state.copy(showProgress = false))
                        // Picks the first API error type and looks up its translation; any other
                        // failure, or an ApiException with no errors, falls back to the generic
                        // rate_order_error text.
                        val s = (it as? ApiException)?.apiErrors?.firstOrNull()?.errorType?.let {
                            strings.findTranslation(it.raw())
                        } ?: strings.getString(R.string.rate_order_error)
                        publishEffect(Event.ShowSnackbar(s, SnackbarPlus.Style.ERROR))
                    }
                )
        }
    }

    private fun applyOrder(order: Order?) {
        // A stored rating replaces the constructor rating only when it is positive. For example,
        // an order rating of 4 over an initial 2 gives 4, while an order rating of 0 keeps 2.
        val orderRating = order?.rating ?: 0
        if (orderRating > 0) rating = order?.rating ?: 0
        publishState(
            state.copy(
                orderPrice = currencyFormatProvider.formatter.format(order!!.payment),
                rating = rating,
                comment = order.ratingComment ?: ""
            )
        )

        // Rating grounds are fetched only when some rating is set and the order was not already
        // rated.
        if (state.rating > 0 && !isRated) {
            loadRatingOptions(state.rating)
        }
    }

    private fun submitRating() {
        launchOnDetach {
            publishState(state.copy(isSendingRating = true))
            // The request is built from the current state, so it uses the latest comment and
            // stars. Selected grounds with a null code are dropped from ratingGroups.
            rateOrderProviderContract.submitOrderRating(
                SubmitRateOrderRequest(
                    orderId = orderId,
                    starsCount = state.rating,
                    comment = state.comment,
                    ratingGroups = state.selectedRatingGrounds.mapNotNull { it.code }
                )
            ).subscribe(
                {
                    // The sending flag is cleared before the follow-up steps, which may leave the
                    // screen.
                    publishState(state.copy(isSendingRating = false))
                    doAfterRatingSaved()
                },
                {
                    publishState(state.copy(isSendingRating = false))
                    val s = (it as? ApiException)?.apiErrors?.firstOrNull()?.errorType?.let {
                        strings.findTranslation(it.raw())
                    } ?: strings.getString(R.string.rate_order_error)
                    publishEffect(Event.ShowSnackbar(s, SnackbarPlus.Style.ERROR))
                }
            )
        }
    }

    private fun updateOrdersList() {
        // Fire-and-forget refresh: the result is ignored and only errors are logged.
        orderProvider.getOrdersWithFilter(null, true)
            .subscribe(
                { },
                { logError(it, null) { "Failed to update orders" } }
            )
            .disposeOf()
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        loadOrder()
    }

    fun onCloseClicked() {
        // Leaves the screen first and then refreshes the orders list so the list can reflect this
        // order.
        router.exit()
        updateOrdersList()
    }

    fun onCommentChanged(s: String) {
        publishState(
            state.copy(
                comment = s
            )
        )
    }

    fun onSubmitClicked() {
        // Checks the field, not the state; a rating of zero or below shows a one-button notice
        // alert and sends nothing.
        if (rating <= 0) {
            val alertMessage = AlertMessage(
                icon = AlertConfig.Notice,
                title = strings.getString(R.string.rate_order_alert_title),
                neutralOption = AlertMessageOption(
                    title = strings.getString(R.string.rate_order_alert_button),
                    style = AlertMessageOption.Style.NEUTRAL
                )
            )
            publishEffect(Event.ShowAlert(alertMessage))
        } else {
            submitRating()
        }
    }

    fun onRatingChanged(ratingValue: Int) {
        // Updates both the field and the state, because onSubmitClicked reads the field while the
        // request reads state.rating.
        rating = ratingValue
        publishState(
            state.copy(
                rating = rating
            )
        )

        // Every change reloads the grounds for the new star count.
        loadRatingOptions(ratingValue)
    }

    fun updateState(state: RateOrderViewState) {
        // Publishes the given state as it is, replacing the whole current state.
        publishState(state)
    }
}
