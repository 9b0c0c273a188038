/*
 * Drives a three-column picker of date, start time and end time for one delivery address, using
 * Joda-Time values and a "today" fixed when the picker opens. setInitialState must run first: it
 * builds all three lists and picks the initial indices. Changing a column rebuilds the columns to
 * its right and then tries to keep the old choice by matching its time in the new list. Each
 * change refreshes the summary text, vibrates, and sends the interval to the listener after a 300
 * ms debounce. Close, confirm and skip report to the listener at most once between them.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard

import android.os.Handler
import android.os.Looper

import app.res.StringIds

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.items.date.DateViewModelType

import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.roundToHalfHour

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

import timezone.TimeZoneProvider

import ui.timepicker.dates.DateViewModel

import strings.StringProvider

import java.util.Timer
import java.util.TimerTask

class TimePickerPresenter(
  private val timeZoneProvider: TimeZoneProvider,
  private val dateFormatter: DateFormatterContract,
  private val strings: StringProvider,
  private var minRequiredTimeStart: LocalDateTime?,
  private var minRequiredTime: LocalDateTime?
) : BaseMvpPresenter<TimePickerView>() {

  enum class AdapterType { DATE, START, END }

  /**
   * The zone is read once, at construction, and only setInitialState uses it to fix currentDate
   * and currentTime.
   */
  private val timeZone = timeZoneProvider.timeZone

  /**
   * These five lateinit fields are first set in setInitialState, so every other public method must
   * run after it.
   */
  private lateinit var dateViewModelList: List<DateViewModel>
  private lateinit var startViewModelList: List<DateViewModel>
  private lateinit var endViewModelList: List<DateViewModel>
  private lateinit var currentDate: LocalDate
  private lateinit var currentTime: LocalTime

  private var selectedDateIndex = 0
  private var selectedStartIndex = 0
  private var selectedEndIndex = 0
  /**
   * The listener is optional, so every callback to it is skipped while it is unset.
   */
  private var listener: TimePickerFragment.TimePickerListener? = null
  private var previousPointDate: LocalDate? = null
  private var previousPointStart: LocalTime? = null
  private var previousPointEnd: LocalTime? = null
  /**
   * One flag shared by close, confirm and skip, so the listener gets only the first of those three
   * callbacks.
   */
  private var listenerNotified = false
  /**
   * Set by onValidationResult and read by onApplyClick; it starts true, so apply works before any
   * validation result arrives.
   */
  private var canConfirm = true
  /**
   * Only the first address (position 0) gets the "time does not matter" end entry when today is
   * selected.
   */
  private var isFirstAddress = true
  private var addressPosition: Int = -1
  private var timer = Timer()

  fun setInitialState(
    selectedDate: LocalDate?,
    selectedStartTime: LocalTime?,
    selectedEndTime: LocalTime?,
    previousPointDate: LocalDate?,
    previousPointStart: LocalTime?,
    previousPointEnd: LocalTime?,
    addressPosition: Int
  ) {
    // The previous-point fields must be set before updateSelection, because buildDateItems and the
    // start and end builders read them.
    this.addressPosition = addressPosition
    this.previousPointDate = previousPointDate
    this.previousPointStart = previousPointStart
    this.previousPointEnd = previousPointEnd
    this.isFirstAddress = (addressPosition == 0)
    // "Today" and "now" are captured here only once, so a picker left open past midnight still
    // treats the old date as today.
    val nowInLocalZone = DateTime.now(timeZone)
    currentDate = nowInLocalZone.toLocalDate()
    currentTime = nowInLocalZone.toLocalTime()

    updateSelection(selectedDate, selectedStartTime, selectedEndTime)
    with(viewState) {
      setViewModel(
        dateViewModelList,
        startViewModelList,
        endViewModelList
      )
      setSelectedPositions(
        selectedDateIndex,
        selectedStartIndex,
        selectedEndIndex
      )
      // The title number is 1-based, so addressPosition 2 is shown as address 3.
      setTitle(strings.getFormattedNamed(StringIds.time_picker_title, mapOf("number" to (addressPosition + 1).toString())))
    }
    updateSummaryText()
    scheduleNotify()
  }

  fun onDateSelected(position: Int) {
    selectedDateIndex = position
    // Date items are always built with a non-null date, which the !! relies on.
    val selectedDate = dateViewModelList[position].date!!

    val todaySelected = selectedDate.isEqual(currentDate)
    val previousPointDateSelected = selectedDate == previousPointDate

    val startTimeItems = buildStartTimeItems(
      todaySelected = todaySelected,
      previousPointTime = if (previousPointDateSelected) previousPointStart else null
    )
    selectedStartIndex = findNewSelectionIndex(
      oldList = startViewModelList,
      newList = startTimeItems,
      selectedPosition = selectedStartIndex,
      isToday = todaySelected,
      adapterType = AdapterType.START
    )
    startViewModelList = startTimeItems

    // On the previous point's date, end times may not begin before that point's end. The later of
    // that time and minRequiredTime becomes the first end slot.
    val shouldStartFromTimeBePreviousPointTime = if (previousPointDateSelected) previousPointEnd else null
    val shouldStartFromTimeBeCurrentTimeOrRequired = minRequiredTime?.toLocalTime()

    val endTimeItems = buildEndTimeItems(
      selectedStartTime = startViewModelList[selectedStartIndex].time,
      firstEndTime = listOfNotNull(
        shouldStartFromTimeBePreviousPointTime,
        shouldStartFromTimeBeCurrentTimeOrRequired,
      ).maxOrNull(),
      isToday = todaySelected,
      isFirstAddress = isFirstAddress
    )

    selectedEndIndex = findNewSelectionIndex(
      oldList = endViewModelList,
      newList = endTimeItems,
      selectedPosition = selectedEndIndex,
      isToday = todaySelected,
      adapterType = AdapterType.END
    )

    endViewModelList = endTimeItems

    with(viewState) {
      // The date list is unchanged here, so null is passed for that column.
      setViewModel(
        null,
        startViewModelList,
        endViewModelList
      )
      setSelectedPositions(
        null,
        selectedStartIndex,
        selectedEndIndex
      )
    }

    scheduleNotify()
  }

  fun onStartTimeSelected(position: Int) {
    selectedStartIndex = position
    // A new start time only changes the end column, because the end list is built from the
    // selected start.
    updateEndItems()
    scheduleNotify()
  }

  fun onEndTimeSelected(position: Int) {
    selectedEndIndex = position
    scheduleNotify()
  }

  fun onValidationResult(error: String?) {
    if (error == null) {
      viewState.hideError()
    } else {
      viewState.showError(error)
    }
    // The confirm button is enabled only while no validation error is present.
    canConfirm = (error == null)
    viewState.setButtonState(canConfirm)
  }

  fun onCloseClick() {
    if (!listenerNotified) {
      listenerNotified = true
      listener?.onStartItemSelected(addressPosition)
    }
    // Close and skip send the same listener callback but differ in the flag passed to dismiss:
    // false here and true for skip.
    viewState.dismiss(false)
  }

  fun onConfirmClick() {
    if (!listenerNotified) {
      listenerNotified = true
      listener?.onDateItemSelected(addressPosition)
    }
    viewState.dismiss(true)
  }

  fun onApplyClick() {
    // Apply does nothing while the last validation result was an error.
    if (canConfirm) {
      onConfirmClick()
    }
  }

  fun onSkipClick() {
    if (!listenerNotified) {
      listenerNotified = true
      listener?.onStartItemSelected(addressPosition)
    }
    viewState.dismiss(true)
  }

  fun setListener(listener: TimePickerFragment.TimePickerListener) {
    this.listener = listener
  }

  /**
   * min bounds the start column and the date list, and max bounds the end column. Only the end
   * column is rebuilt here, and the listener is told only if the selected end time changed.
   */
  fun updateMinRequiredTime(min: LocalDateTime?, max: LocalDateTime?) {
    this.minRequiredTimeStart = min
    this.minRequiredTime = max
    val oldMax = endViewModelList[selectedEndIndex].time
    updateEndItems()
    val newMax = endViewModelList[selectedEndIndex].time
    if (oldMax != newMax) {
      scheduleNotify()
    }
  }

  private fun updateEndItems() {
    // The end list is rebuilt from the current start and date selection. Only the previous point's
    // end is used as the first end slot here.
    val selectedStartTime = startViewModelList[selectedStartIndex].time
    val selectedDate = dateViewModelList[selectedDateIndex].date!!
    val todaySelected = selectedDate.isEqual(currentDate)
    val endTimeItems = buildEndTimeItems(
      selectedStartTime = selectedStartTime,
      firstEndTime =
      if (selectedDate == previousPointDate) previousPointEnd else null,
      isToday = todaySelected,
      isFirstAddress = isFirstAddress
    )
    selectedEndIndex = findNewSelectionIndex(
      oldList = endViewModelList,
      newList = endTimeItems,
      selectedPosition = selectedEndIndex,
      isToday = todaySelected,
      adapterType = AdapterType.END
    )
    endViewModelList = endTimeItems
    viewState.setViewModel(
      null,
      null,
      endViewModelList
    )
    viewState.setSelectedPositions(
      null,
      null,
      selectedEndIndex
    )
  }

  private fun updateSelection(date: LocalDate?, startTime: LocalTime?, endTime: LocalTime?) {
    dateViewModelList = buildDateItems(previousPointDateTime = previousPointDate)
    // An unknown or null date falls back to index 0, the first offered date.
    selectedDateIndex = findIndexOf(
      viewModelList = dateViewModelList,
      selectedDate = date,
      selectedTime = null
    )

    val selectedDate = dateViewModelList[selectedDateIndex].date!!
    selectedDateIndex = findIndexOf(dateViewModelList, selectedDate, null)
    // When the first offered date is today, the start column begins at the current time or the
    // required start and gets the "now" entry.
    val today = selectedDate.isEqual(currentDate)

    startViewModelList = buildStartTimeItems(
      todaySelected = today,
      previousPointTime = if (selectedDate == previousPointDate) previousPointStart else null
    )
    // A start time that is not among the slots falls back to the first entry.
    selectedStartIndex = findIndexOf(
      viewModelList = startViewModelList,
      selectedTime = startTime,
      selectedDate = null
    )

    endViewModelList = buildEndTimeItems(
      selectedStartTime = startViewModelList[selectedStartIndex].time,
      firstEndTime =
      if (selectedDate == previousPointDate) previousPointEnd else null,
      isToday = today,
      isFirstAddress = isFirstAddress
    )
    selectedEndIndex = findIndexOf(
      viewModelList = endViewModelList,
      selectedTime = endTime,
      selectedDate = null
    )
  }

  /**
   * Exactly one of selectedDate and selectedTime is passed. A miss, or both null, yields 0, so the
   * result is always a usable position.
   */
  private fun findIndexOf(
    viewModelList: List<DateViewModel>,
    selectedDate: LocalDate?,
    selectedTime: LocalTime?
  ): Int {
    val index = when {
      selectedDate != null -> dateViewModelList.indexOfFirst { it.date == selectedDate }
      selectedTime != null -> viewModelList.indexOfFirst { it.time == selectedTime }
      else -> -1
    }
    return index.takeIf { it != -1 } ?: 0
  }

  private fun findNewSelectionIndex(
    oldList: List<DateViewModel>,
    newList: List<DateViewModel>,
    selectedPosition: Int,
    isToday: Boolean,
    adapterType: AdapterType
  ): Int {
    // The old selection is turned into a time: a TIME entry keeps its time, and "now" becomes the
    // current time rounded to the half hour. Any other entry gives null, which matches the first
    // new item that has no time.
    val selectedTime = when (oldList[selectedPosition].dateViewModelType) {
      DateViewModelType.TIME -> oldList[selectedPosition].time
      DateViewModelType.TIME_NOW -> currentTime.roundToHalfHour()
      else -> null
    }
    // If the time is not in the new list, the selection falls back to the first item.
    var newIndex = newList.indexOfFirst { it.time == selectedTime }.takeIf { it != -1 } ?: 0

    // rewrite "current time" value if selected date is today
    newIndex = if (isToday &&
      adapterType == AdapterType.START &&
      selectedTime == currentTime.roundToHalfHour()
    ) 0 else newIndex

    // rewrite "current time plus 60 min" value if selected date is today
    newIndex = if (isToday &&
      adapterType == AdapterType.END &&
      selectedTime == currentTime.roundToHalfHour().plusMinutes(60)
    ) 0 else newIndex

    // Example: today, START column, old "now" entry. Its time equals the rounded current time, so
    // the selection goes back to index 0.
    return newIndex
  }

  private fun buildDateItems(previousPointDateTime: LocalDate?): List<DateViewModel> {
    val result = mutableListOf<DateViewModel>()
    // The list begins at the latest of today, the previous point's date and the required start
    // date.
    val candidates = listOfNotNull(
      currentDate,
      previousPointDateTime,
      minRequiredTimeStart?.toLocalDate()
    )
    var date = candidates.maxOrNull()!!

    // too late to start today: the list begins with tomorrow
    if (previousPointDateTime == null) {
      // LAST_START_TIME minus one hour is 22:30. At 22:45, with no previous point, the list starts
      // tomorrow.
      if (currentTime > LAST_START_TIME.minusHours(1) && date.isEqual(LocalDate.now())) {
        date = date.plusDays(1)
      }
    }

    // Always exactly 14 consecutive days.
    for (i in 1..14) {
      val label = dateFormatter.formatLocalDateNoZone(
        format = DateFormatter.Format.DATE_SHORTEST_SMART,
        date = date
      )
      result.add(DateViewModel(DateViewModelType.DATE, date, null, label))
      date = date.plusDays(1)
    }
    return result
  }

  private fun buildStartTimeItems(
    todaySelected: Boolean,
    previousPointTime: LocalTime?
  ): List<DateViewModel> {
    val result = mutableListOf<DateViewModel>()
    // On today, start slots begin at the required start or at "now", rounded to the half hour. On
    // other days they begin at the previous point's start, or at midnight.
    var startFromTime =
      if (todaySelected) {
        minRequiredTimeStart?.toLocalTime()?.roundToHalfHour() ?: currentTime.roundToHalfHour()
      } else previousPointTime ?: START_OF_DAY

    // The "now" entry is offered only on today and only when no required start exists.
    if (todaySelected && minRequiredTimeStart == null) {
      result.add(
        DateViewModel(
          dateViewModelType = DateViewModelType.TIME_NOW,
          date = null,
          time = null,
          label = strings.getString(StringIds.time_picker_now)
        )
      )
    }

    // A start of exactly 23:30 yields one slot. Otherwise slots are added every 30 minutes while
    // before 23:30, so a start of 22:30 gives 22:30 and 23:00.
    if (startFromTime.millisOfDay == LAST_START_TIME.millisOfDay) {
      result.add(DateViewModel(DateViewModelType.TIME, null, startFromTime, dateFormatter.formatLocalTimeNoZone(startFromTime)))
    } else {
      while (startFromTime.millisOfDay < LAST_START_TIME.millisOfDay) {
        result.add(DateViewModel(DateViewModelType.TIME, null, startFromTime, dateFormatter.formatLocalTimeNoZone(startFromTime)))
        startFromTime = startFromTime.plusMinutes(30)
      }
    }
    return result
  }

  private fun buildEndTimeItems(
    selectedStartTime: LocalTime?,
    firstEndTime: LocalTime?,
    isToday: Boolean,
    isFirstAddress: Boolean
  ): List<DateViewModel> {
    val result = mutableListOf<DateViewModel>()
    // Example: start 10:00 with first end 09:00 gives 10:30, because the end must be after the
    // start. First end 12:00 gives 12:00. No start and no first end gives the rounded current time
    // plus an hour.
    var startFromTime =
      when {
        (firstEndTime != null && selectedStartTime != null && !firstEndTime.isAfter(selectedStartTime)) ->
          // end time can not be before or equal to start time
          plusMinutesWithinDay(selectedStartTime, 30)
        (firstEndTime != null) -> firstEndTime
        (selectedStartTime != null) -> plusMinutesWithinDay(selectedStartTime, 30)
        else -> plusMinutesWithinDay(currentTime.roundToHalfHour(), 60)
      }

    // An earlier first slot is raised to the required end time, rounded to the half hour.
    this.minRequiredTime?.toLocalTime()?.let { minTime ->
      if (startFromTime.isBefore(minTime)) {
        startFromTime = minTime.roundToHalfHour()
      }
    }

    if (isToday && isFirstAddress) {
      result.add(
        DateViewModel(
          dateViewModelType = DateViewModelType.TIME_DOES_NOT_MATTER,
          date = null,
          time = null,
          label = strings.getString(StringIds.time_picker_time_does_not_matter)
        )
      )
    }

    // Slots run every 30 minutes while before 23:30, and an entry with time 23:30 is always
    // appended. Start 10:00 therefore gives 10:30 through 23:00, then 23:30.
    while (startFromTime.millisOfDay < LAST_START_TIME.millisOfDay) {
      result.add(DateViewModel(DateViewModelType.TIME, null, startFromTime, dateFormatter.formatLocalTimeNoZone(startFromTime)))
      startFromTime = startFromTime.plusMinutes(30)
    }
    result.add(DateViewModel(DateViewModelType.TIME, null, LAST_START_TIME, dateFormatter.formatLocalTimeNoZone(startFromTime)))
    return result
  }

  /**
   * Adds minutes to a time, but returns the last slot instead of a time on the next day.
   */
  private fun plusMinutesWithinDay(time: LocalTime, minutes: Int): LocalTime {
    // Example: 23:30 plus 30 wraps to 00:00, which is before 23:30, so 23:30 is returned.
    val result = time.plusMinutes(minutes)
    return if (result.isBefore(time)) LAST_START_TIME else result
  }

  private fun scheduleNotify() {
    // A Timer cannot be rescheduled once cancelled, so a new one is made on each call. Only the
    // last change within 300 ms reaches the listener.
    timer.cancel()
    timer = Timer()
    // the listener gets the selection only after it has settled for a moment
    timer.schedule(
      object : TimerTask() {
        override fun run() {
          // TimerTask runs on a background thread, so the listener call is posted to the main
          // thread.
          Handler(Looper.getMainLooper()).post {
            // The indices are read when the task fires, so the listener gets the latest selection
            // and not the one at scheduling time.
            val selectedDateTime = dateViewModelList[selectedDateIndex].date
            val selectedStartTime = startViewModelList[selectedStartIndex].time
            val selectedEndTime = endViewModelList[selectedEndIndex].time
            listener?.onIntervalSelected(selectedDateTime, selectedStartTime, selectedEndTime, addressPosition)
          }
        }
      },
      300L
    )
    // The summary and vibration happen at once on each call, not after the delay.
    updateSummaryText()
    viewState.vibrate()
  }

  private fun updateSummaryText() {
    val selectedStartTimeItem = startViewModelList[selectedStartIndex]
    val selectedEndTimeItem = endViewModelList[selectedEndIndex]

    // The summary template is picked in this order: "now" with "does not matter", then both times,
    // then only a start, then only an end. With none of these, the button text is empty.
    val summary = when {
      selectedStartTimeItem.dateViewModelType === DateViewModelType.TIME_NOW &&
        selectedEndTimeItem.dateViewModelType === DateViewModelType.TIME_DOES_NOT_MATTER ->
        strings.getFormattedNamed(StringIds.time_picker_summary_now, mapOf("date" to dateViewModelList[selectedDateIndex].label))
      selectedStartTimeItem.time != null && selectedEndTimeItem.time != null ->
        strings.getFormattedNamed(
          StringIds.time_picker_summary_interval,
          mapOf(
            "date" to dateViewModelList[selectedDateIndex].label,
            "from" to selectedStartTimeItem.label,
            "to" to selectedEndTimeItem.label
          )
        )
      selectedStartTimeItem.time != null ->
        strings.getFormattedNamed(
          StringIds.time_picker_summary_from,
          mapOf(
            "date" to dateViewModelList[selectedDateIndex].label,
            "time" to selectedStartTimeItem.label
          )
        ).format()
      selectedEndTimeItem.time != null ->
        strings.getFormattedNamed(
          StringIds.time_picker_summary_to,
          mapOf(
            "date" to dateViewModelList[selectedDateIndex].label,
            "time" to selectedEndTimeItem.label
          )
        ).format()
      else -> ""
    }
    viewState.setButtonText(summary)
  }

  override fun onFirstViewAttach() {
    // The column titles are set once, when the view is first attached.
    viewState.setDateTitle(strings.getString(StringIds.time_picker_date_title))
    viewState.setStartTimeTitle(strings.getString(StringIds.time_picker_start_title))
    viewState.setEndTimeTitle(strings.getString(StringIds.time_picker_end_title))
  }

  companion object {
    const val DEFAULT_SLOT_COUNT = 8
    private val START_OF_DAY = LocalTime(0, 0, 0, 0)
    /**
     * 23:30 is the last slot of both time columns and the cap for end times that would wrap past
     * midnight.
     */
    private val LAST_START_TIME = LocalTime(23, 30, 0, 0)
  }
}
