/*
 * Keeps the UI state of a bottom sheet where the user rates one order. On initialization it loads
 * the order and turns it into display text. The user then picks a star rating, writes a comment
 * and toggles rating grounds; each change replaces the state with a modified copy through
 * sendState. Changing the rating clears any selected grounds and reloads the list for the new
 * rating. Submitting sends one request; on success it records analytics, refreshes orders, may ask
 * for an app review, and emits one-shot ViewEvents.
 */
package ru.mibetec.ui.rateorder.bottomsheet

import appreview.AppReviewProvider
import com.talledor.base.mvvm.ViewModel
import currency.input.CurrencyFormatProvider
import ground.RatingGround
import app.logging.logError
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate
import request.OrderRatingRequest
import res.Strings
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.RateOrderEvent
import ru.mibetec.model.order.OrderProvider
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.rateorder.RateOrderProvider
import rx.Schedulers
import strings.StringProvider

class RateOrderBottomSheetViewModel(
    private val orderId: Long,
    private val isRated: Boolean,
    private val strings: StringProvider,
    private val rateOrderProvider: RateOrderProvider,
    private val orderProvider: OrderProvider,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val appReviewProvider: AppReviewProvider,
) : ViewModel<RateOrderUiState, ViewEvent>() {

    override fun createInitialState(): RateOrderUiState {
        // isRated chooses the title text and is copied into the state.
        return RateOrderUiState(
            title = if (isRated) strings.getString(Strings.ratedTitle) else strings.getString(Strings.ratingTitle),
            isOrderRated = isRated
        )
    }

    override fun onInitialize() {
        super.onInitialize()
        loadOrder()
    }

    fun setRating(rating: Int) {
        // Grounds belong to one rating, so selections from the previous rating are cleared and
        // cannot be sent with the new one.
        sendState(state.copy(rating = rating, selectedRatingGrounds = emptyList()))
        // Rating grounds are only offered for ratings below five stars
        if (rating in 1..4) {
            loadRatingGrounds(rating)
        } else {
            // Ratings of five or outside 1..4 hide the grounds list and any spinner left from an
            // earlier request.
            sendState(state.copy(isRatingGroundsLoading = false, ratingGrounds = emptyList()))
        }
    }

    fun setComment(text: String) {
        sendState(state.copy(comment = text))
    }

    fun toggleRatingGround(ground: RatingGround) {
        // Keeps selection order: tapping A then B gives [A, B], and tapping A again gives [B].
        val grounds = state.selectedRatingGrounds.toMutableList()
        if (grounds.contains(ground)) {
            grounds.remove(ground)
        } else {
            grounds.add(ground)
        }
        sendState(state.copy(selectedRatingGrounds = grounds))
    }

    fun submit() {
        // A rating of zero or below counts as none chosen, so no request is sent.
        if (state.rating <= 0) {
            sendEvent(ViewEvent.ShowSnackbar(strings.getString(Strings.ratingRequired), SnackbarPlus.Style.ERROR))
            return
        }
        submitRating()
    }

    private fun submitRating() = action {
        sendState(state.copy(isLoading = true))

        // The request is built from this snapshot, while the callbacks read this.state again so
        // edits made during the request are kept.
        val state = state
        val comment = state.comment
            .ifBlank { null }
        val grounds = state.selectedRatingGrounds
            .mapNotNull { it.value }

        rateOrderProvider.submitOrderRating(
            OrderRatingRequest(orderId, state.rating, comment, grounds)
        )
            .subscribe(
                {
                    sendState(this.state.copy(isLoading = false))
                    onRatingSubmitted()
                },
                {
                    sendState(this.state.copy(isLoading = false))
                    // Uses the detail of the first API error; any other throwable, or an empty
                    // error list, falls back to the generic message.
                    val errorMessage = (it as? ApiException)
                        ?.apiErrors
                        ?.firstOrNull()
                        ?.errorDetail
                        ?.let { errorDetail -> strings.getErrorMessage(errorDetail.raw()) }
                        ?: strings.getString(Strings.genericError)
                    sendEvent(ViewEvent.ShowSnackbar(errorMessage, SnackbarPlus.Style.ERROR))
                }
            )
    }

    private fun formatOrderTime(time: DateTime): String {
        val now = LocalDate.now()
        // Counts calendar days, not 24-hour spans: 23:50 yesterday seen at 00:10 today gives 1,
        // which selects yesterdayAt with "23:50".
        val days = Days.daysBetween(time.toLocalDate(), now).days
        val timeStr = time.toString("HH:mm")

        return when {
            days == 0 -> strings.format(Strings.todayAt, timeStr)
            days == 1 -> strings.format(Strings.yesterdayAt, timeStr)
            // Five days back gives daysAgoAt with "5" and the time. Seven or more days, or a
            // future date (negative days), falls through to the full date.
            days in 2..6 -> strings.format(Strings.daysAgoAt, days.toString(), timeStr)
            else -> strings.format(Strings.dateTime, time.toString("dd.MM.yy HH:mm"))
        }
    }

    private fun loadOrder() = launch {
        orderProvider.getOrder(orderId)
            .G(Schedulers.scheduler())
            .subscribe(
                { bindOrder(it) },
                { logError(it, null) { "Failed to load order" } }
            )
    }

    private fun loadRatingGrounds(rating: Int) = action {
        rateOrderProvider.getRatingGrounds(rating)
            .doOnSubscribe { sendState(state.copy(isRatingGroundsLoading = true)) }
            .subscribe(
                {
                    sendState(
                        state.copy(
                            isRatingGroundsLoading = false,
                            ratingGrounds = it.orEmpty()
                        )
                    )
                },
                {
                    sendState(state.copy(isRatingGroundsLoading = false))
                    val errorMessage = (it as? ApiException)
                        ?.apiErrors
                        ?.firstOrNull()
                        ?.errorDetail
                        ?.let { errorDetail -> strings.getErrorMessage(errorDetail.raw()) }
                        ?: strings.getString(Strings.genericError)
                    sendEvent(ViewEvent.ShowSnackbar(errorMessage, SnackbarPlus.Style.ERROR))
                }
            )
    }

    private fun onRatingSubmitted() {
        // Steps run in this order, and RatingSubmitted is the last event sent.
        Analytics.track(RateOrderEvent.SUBMITTED)
        updateOrdersList()
        tryShowAppReview()
        sendEvent(ViewEvent.ShowSnackbar(strings.getString(Strings.ratingSubmitted), SnackbarPlus.Style.SUCCESS))
        sendEvent(ViewEvent.RatingSubmitted)
    }

    private fun bindOrder(order: Order?) {
        // A null order leaves the state unchanged.
        if (order == null) return

        val first = order.points.firstOrNull()
        val last = order.points.lastOrNull()
        // Counts the points between the first and the last. Four points give 2. A single point is
        // both first and last and gives 0.
        val others = (order.points.size - 2).coerceAtLeast(0)

        sendState(
            state.copy(
                orderFirstAddress = first?.address.orEmpty(),
                orderLastAddress = last?.address.orEmpty(),
                orderOtherAddresses = others,
                orderTotalPriceText = currencyFormatProvider.formatter.format(order.totalPrice),
                orderClientName = order.courier?.let { strings.format(Strings.courierName, it.name) }.orEmpty(),
                orderClientPhone = order.courier?.phone.orEmpty(),
                orderStartTimeText = order.startTime?.let { formatOrderTime(it) }.orEmpty(),
                orderNoText = strings.format(Strings.orderNumber, order.number.toString())
            )
        )
    }

    private fun updateOrdersList() = action {
        // Failures are only logged, so the rating still counts as submitted.
        orderProvider.updateOrders(null, true)
            .subscribe(
                {},
                { logError(it, null) { "Failed to update orders" } }
            )
    }

    private fun tryShowAppReview() {
        // A review is requested only when the provider is enabled and accepts the submitted
        // rating. A failed request does nothing.
        if (appReviewProvider.isEnabled() && appReviewProvider.shouldRequestReview(state.rating)) {
            appReviewProvider.requestReview(
                { appReviewProvider.launchReview() },
                { }
            )
        }
    }

    /**
     * Sent once through sendEvent rather than kept in the state.
     */
    sealed interface ViewEvent {

        data object RatingSubmitted : ViewEvent

        data class ShowSnackbar(
            val message: String,
            val style: SnackbarPlus.Style
        ) : ViewEvent
    }
}
