/*
 * Creates a DateFormatter over the context held by AppContextHolder. Each call builds a new one,
 * which DateFormatter.getInstance then returns.
 */
package ru.mibetec.base.formatter.date

import core.AppContextHolder
import ru.mibetec.base.model.country.Country
import time.Clock
import timezone.TimeZoneProvider

class DateFormatterFactory {
    fun createDateFormatter(country: Country, timeZoneProvider: TimeZoneProvider, clock: Clock): DateFormatterContract {
        return DateFormatter(
            AppContextHolder.context,
            country,
            timeZoneProvider,
            clock,
        )
    }
}
