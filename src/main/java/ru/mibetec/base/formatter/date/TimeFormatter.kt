/*
 * Prints times of day as hours and minutes. Android's getBestDateTimePattern expands a skeleton
 * for the country's locale, in 24-hour form when the device setting asks for it, and the result is
 * compiled into a Joda formatter bound to a zone. Formatters are cached per Format and zone.
 * formatDate and formatDateTime first reduce an instant to its wall-clock LocalTime in the given
 * or provider zone, then formatLocalTime prints it.
 */
package ru.mibetec.base.formatter.date

import android.content.Context
import android.text.format.DateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import ru.mibetec.base.model.country.Country
import timezone.TimeZoneProvider

class TimeFormatter(
    private val context: Context,
    private val country: Country,
    private val timeZoneProvider: TimeZoneProvider,
) {
    enum class Format(internal var skeleton: String) {
        /**
         * The 12-hour skeleton. createFormatter turns each h into H on 24-hour devices, giving
         * HHmm.
         */
        SHORT("hhmm")
    }

    class CachedFormatter(
        val is24Hour: Boolean,
        val timeZone: DateTimeZone,
        val formatter: DateTimeFormatter,
    )

    private val formatCache: MutableMap<Pair<Format, DateTimeZone>, CachedFormatter> = HashMap()

    private fun createFormatter(format: Format, locale: Locale, is24Hour: Boolean, dateTimeZone: DateTimeZone): CachedFormatter {
        val pattern = DateFormat.getBestDateTimePattern(
            locale,
            format.skeleton.run {
                if(is24Hour) { replace('h', 'H') }else{ this }
            },
        )

        // Символ периода дня 'B' заменяется на маркер AM/PM 'a'
        return DateTimeFormat.forPattern(pattern.replace('B', 'a'))
            .withZone(dateTimeZone)
            .let {
                CachedFormatter(
                    is24Hour = is24Hour,
                    timeZone = dateTimeZone,
                    formatter = it,
                )
            }
    }

    private fun getFormatter(format: Format, zone: DateTimeZone?): DateTimeFormatter {
        val locale = country.systemLocale
        // The flag is read on every call. When the device's 24-hour setting has changed since an
        // entry was built, a new formatter replaces it under the same key.
        val is24Hour = DateFormat.is24HourFormat(context)
        val zoneDT = zone ?: timeZoneProvider.timeZone
        return formatCache.getOrPut(Pair(format, zoneDT)) {
            createFormatter(format, locale, is24Hour, zoneDT)
        }.let {
            if (it.is24Hour == is24Hour && it.timeZone == zoneDT) {
                it
            } else {
                createFormatter(format, locale, is24Hour, zoneDT)
                    .also {
                        formatCache[Pair(format, zoneDT)] = it
                    }
            }
        }.formatter
    }

    fun formatDate(format: Format, date: Date, zone: DateTimeZone? = null): String {
        // LocalTime takes the wall-clock time of the instant in that zone: 12:00 UTC with a
        // Europe/Moscow zone gives 15:00.
        return formatLocalTime(format, LocalTime(date, zone ?: timeZoneProvider.timeZone))
    }

    fun formatDateTime(format: Format, date: DateTime, zone: DateTimeZone? = null): String {
        return formatLocalTime(format, LocalTime(date, zone ?: timeZoneProvider.timeZone))
    }

    fun formatLocalTime(format: Format, time: LocalTime, zone: DateTimeZone? = null): String {
        // Every dot in the output becomes a colon, so a locale pattern that prints 14.30 shows
        // 14:30.
        return time.toString(getFormatter(format, zone)).replace('.', ':')
    }
}
