/*
 * Builds a TimePickerPresenter from three passed-in services plus the two minimum-time values
 * carried in the fragment's "parameters" argument. It must run only after those arguments are set,
 * and the fragment itself is not passed on to the presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard

import ru.mibetec.base.formatter.date.DateFormatterContract
import timezone.TimeZoneProvider
import strings.StringProvider

/**
 * Factory to create presenter for [TimePickerFragment]
 */
class TimePickerPresentationModule {

    /**
     * Every call rereads the arguments and returns a new presenter; nothing is cached.
     */
    fun createPresenter(
        timeZoneProvider: TimeZoneProvider,
        dateFormatter: DateFormatterContract,
        strings: StringProvider,
        fragment: TimePickerFragment,
    ): TimePickerPresenter {
        // The cast is to a non-null type, so this throws if the arguments or the "parameters"
        // entry are missing or of another type.
        val params = fragment.arguments?.get("parameters") as TimePickerFragment.Parameters
        return TimePickerPresenter(
            timeZoneProvider = timeZoneProvider,
            dateFormatter = dateFormatter,
            strings = strings,
            minRequiredTimeStart = params.minRequiredTimeStart,
            minRequiredTime = params.minRequiredTime,
        )
    }
}
