/*
 * Loads a 15-day window that starts at the first available same-day interval, then loads that
 * day's intervals each time the selected date changes, and keeps the view's select button and
 * error in step. Control chains from step to step: onFirstViewAttach, loadAvailableDates,
 * applyDate, loadIntervals, applyInterval, each started by the previous step's success. User picks
 * come in through applyDate or applyInterval. Both the load callbacks and the public methods read
 * and write the shared fields for dates, intervals, selection and error.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import app.res.StringIds
import rx.Schedulers
import com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalProvider
import dates.DateItem
import intervals.IntervalItem
import io.reactivex.disposables.Disposable
import org.joda.time.LocalDate
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.model.brivavan.local.SameDayDeliveryInterval
import time.Clock
import strings.StringProvider

/**
 * Drives a day picker and a same-day interval picker for the day at defaultParameters.addressPosition,
 * reporting each applied interval to the listener as soon as it is applied.
 */
class SameDayTimePickerPresenter(
    private val formType: OrderFormType,
    private val defaultParameters: SameDayTimePickerFragment.Parameters,
    private val listener: SameDayTimePickerFragment.TimePickerListener,
    private val deliveryIntervalProvider: DeliveryIntervalProvider,
    private val dateFormatter: DateFormatterContract,
    private val clock: Clock,
    private val strings: StringProvider,
) : BaseMvpPresenter<SameDayTimePickerView>() {

    private var availableDates: List<LocalDate> = listOf()
    private var availableIntervals: List<SameDayDeliveryInterval> = listOf()
    /**
     * Starts on the day of the default interval, or today when there is none; loadAvailableDates
     * replaces it if it falls outside the loaded window.
     */
    private var selectedDate = defaultParameters.defaultDeliverInterval?.start?.toLocalDate() ?: clock.today()
    private var selectedInterval = defaultParameters.defaultDeliverInterval
    /**
     * Shown or hidden each time an interval is applied; it comes from the caller, not from load
     * failures.
     */
    private var errorMessage = defaultParameters.error
    /**
     * Set by confirmSelection, startSelectionLoading or stopSelectionLoading, whichever runs
     * first; after that, onSelectionConfirmed is never sent.
     */
    private var userInteracted = false

    /**
     * Keeps only the latest interval request, so picking a new date cancels the load still running
     * for the old one.
     */
    private var intervalsDisposable: Disposable? = null

    private fun loadAvailableDates() {
        val disposable = deliveryIntervalProvider.getFirstAvailableSameDayInterval()
            .subscribeOn(Schedulers.io())
            .compose(
                DelayedProgressSingleTransformer(
                    showProgress = { viewState.displayAvailableDatesLoading() },
                    hideProgress = { viewState.hideAvailableDatesLoading() }
                )
            )
            .subscribe(
                { interval ->
                    val firstDate = interval.start.toLocalDate()
                    // The first available date and the 14 days after it
                    availableDates = (0..14).map { firstDate.plusDays(it) }
                    // Each DateItem carries the date and its short label, and list positions match
                    // availableDates, which selectDateAt relies on.
                    viewState.displayAvailableDates(availableDates.map {
                        DateItem(it, dateFormatter.formatLocalDateNoZone(DateFormatter.Format.DATE_SHORTEST_SMART, it))
                    })
                    // For example, if the window starts on the 10th and the default date is the
                    // 12th, the 12th stays selected; a default of the 5th falls back to the 10th.
                    // Either way, applyDate starts the interval load.
                    if (availableDates.contains(selectedDate)) {
                        applyDate(selectedDate)
                    } else {
                        applyDate(firstDate)
                    }
                },
                {
                    // The date list stays empty, so no intervals are requested.
                    viewState.displayError(strings.getString(StringIds.time_picker_load_error))
                }
            )
        addDisposable(disposable)
    }

    private fun loadIntervals(date: LocalDate) {
        // Cancelling first keeps a slower reply for the previous date from overwriting this date's
        // intervals.
        intervalsDisposable?.dispose()
        val disposable = deliveryIntervalProvider.getAvailableSameDayIntervals(date)
            .subscribeOn(Schedulers.io())
            .compose(DelayedProgressSingleTransformer(
                showProgress = {
                    availableIntervals = listOf()
                    viewState.displayAvailableDeliveryIntervals(listOf())
                    viewState.displayDeliveryIntervalsLoading()
                },
                hideProgress = { viewState.hideDeliveryIntervalsLoading() })
            )
            .subscribe(
                { deliveryIntervals: List<SameDayDeliveryInterval> ->
                    availableIntervals = deliveryIntervals
                    // Each item is labelled with start and end times joined by an em dash.
                    val intervalItems = deliveryIntervals.map {
                        val from = dateFormatter.formatLocalTimeNoZone(it.start.toLocalTime())
                        val to = dateFormatter.formatLocalTimeNoZone(it.end.toLocalTime())
                        IntervalItem(it, "$from \u2014 $to")
                    }
                    viewState.displayAvailableDeliveryIntervals(intervalItems)
                    // Keep the previously chosen time slot if the new date offers it, otherwise take the first one
                    val intervalValue = selectedInterval
                    // Slots are matched by time of day, not by equality, because the new intervals
                    // belong to another date. A 14:00 to 16:00 slot picked on one day is kept on
                    // the next day if that day offers it. With no previous selection the times
                    // compare to null and the first slot is used. An empty list gives null.
                    val interval = deliveryIntervals.find {
                        it.start.toLocalTime() == intervalValue?.start?.toLocalTime()
                                && it.end.toLocalTime() == intervalValue?.end?.toLocalTime()
                    } ?: deliveryIntervals.firstOrNull()
                    // Because applyInterval notifies the listener, changing the date also reports
                    // the new slot without a further tap.
                    applyInterval(interval)
                },
                {
                    // selectedInterval is left as it was, so a later successful load can still
                    // match it by time.
                    availableIntervals = listOf()
                    viewState.displayAvailableDeliveryIntervals(listOf())
                    viewState.displayError(strings.getString(StringIds.time_picker_load_error))
                }
            )
        intervalsDisposable = disposable
        addDisposable(disposable)
    }

    private fun applyDate(date: LocalDate, scrollToSelectedDate: Boolean = true) {
        selectedDate = date
        if (scrollToSelectedDate) {
            // indexOf returns -1 when the date is not in availableDates.
            viewState.selectDate(availableDates.indexOf(selectedDate))
        }
        updateSummary()
        loadIntervals(selectedDate)
    }

    /**
     * Each non-null interval applied, including the one picked automatically after loading, is
     * reported for defaultParameters.addressPosition. A null interval is stored but not reported.
     */
    private fun applyInterval(interval: SameDayDeliveryInterval?, scrollToSelectedInterval: Boolean = true) {
        selectedInterval = interval
        interval?.let {
            if (scrollToSelectedInterval) {
                viewState.selectDeliveryInterval(availableIntervals.indexOf(it))
            }
            listener.onDeliveryIntervalSelected(it, defaultParameters.addressPosition)
        }
        // Runs after every apply, so a load error shown earlier is cleared when errorMessage is
        // blank.
        if (errorMessage.isNullOrBlank()) {
            viewState.hideError()
        } else {
            viewState.displayError(errorMessage!!)
        }
        updateSummary()
    }

    private fun showHeader() {
        // The title number is one-based, so addressPosition 0 is shown as 1.
        viewState.displayTitle(
            strings.getFormattedNamed(StringIds.time_picker_day_title, mapOf("number" to defaultParameters.addressPosition.plus(1).toString())),
            strings.getString(StringIds.time_picker_subtitle),
            strings.getString(StringIds.time_picker_hint)
        )
    }

    private fun updateSummary() {
        // The button is enabled only while the current date has intervals and one of them is
        // selected. Otherwise its text is cleared and it is disabled.
        if (availableIntervals.isNotEmpty() && selectedInterval != null) {
            viewState.displaySelectButtonText(strings.getFormattedNamed(StringIds.time_picker_select_button, mapOf<String, String>(
                "date" to dateFormatter.formatLocalDateNoZone(DateFormatter.Format.DATE_SHORTEST_SMART, selectedDate),
                "from" to dateFormatter.formatLocalTimeNoZone(selectedInterval!!.start.toLocalTime()),
                "to" to dateFormatter.formatLocalTimeNoZone(selectedInterval!!.end.toLocalTime())
            )))
            viewState.changeSelectButtonState(true)
        } else {
            viewState.displaySelectButtonText("")
            viewState.changeSelectButtonState(false)
        }
    }

    fun confirmSelection() {
        // The listener hears of confirmation at most once, and the view is dismissed either way.
        if (!userInteracted) {
            userInteracted = true
            listener.onSelectionConfirmed(defaultParameters.addressPosition)
        }
        viewState.dismiss(true)
    }

    fun startSelectionLoading() {
        if (!userInteracted) {
            userInteracted = true
        }
        viewState.dismiss(true)
    }

    /**
     * Position indexes availableDates, which matches the date list's order. Unlike selectDate, it
     * does not scroll the view.
     */
    fun selectDateAt(position: Int) {
        val date = availableDates[position]
        if (date != selectedDate) {
            applyDate(date, scrollToSelectedDate = false)
        }
    }

    fun selectDate(date: LocalDate) {
        if (date != selectedDate) {
            applyDate(date)
        }
    }

    /**
     * Position indexes availableIntervals, which matches the interval list's order, and the view
     * is not scrolled back to it.
     */
    fun selectIntervalAt(position: Int) {
        val interval = availableIntervals[position]
        if (interval != selectedInterval) {
            applyInterval(interval, scrollToSelectedInterval = false)
        }
    }

    fun selectInterval(deliveryInterval: SameDayDeliveryInterval) {
        if (deliveryInterval != selectedInterval) {
            applyInterval(deliveryInterval)
        }
    }

    fun setErrorMessage(error: String?) {
        errorMessage = error
        // While no intervals are loaded, the message is only stored; the next applyInterval shows
        // or hides it.
        if (availableIntervals.isNotEmpty()) {
            if (errorMessage.isNullOrBlank()) {
                viewState.hideError()
            } else {
                viewState.displayError(errorMessage!!)
            }
        }
    }

    fun showLoading() {
        viewState.dismiss(true)
    }

    /**
     * Marks interaction without notifying the listener, so a later confirmSelection will not send
     * onSelectionConfirmed.
     */
    fun stopSelectionLoading() {
        if (!userInteracted) {
            userInteracted = true
        }
        viewState.dismiss(false)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showHeader()
        // Loading the dates starts the rest of the chain: dates, then date selection, interval
        // loading and interval selection.
        loadAvailableDates()
    }
}
