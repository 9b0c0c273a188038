/*
 * Declares the operations DateFormatter implements. The abstract methods take an explicit,
 * nullable zone, and the default methods here are shorthands that pass null for it. In
 * DateFormatter a null zone means the TimeZoneProvider's current zone, so formatDate,
 * formatShortTime and the NoZone variants all print in that zone.
 */
package ru.mibetec.base.formatter.date

import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

interface DateFormatterContract {
    fun formatLocalDate(format: DateFormatter.Format, date: LocalDate, zone: DateTimeZone?): String
    fun formatDateTime(format: DateFormatter.Format, datetime: DateTime, zone: DateTimeZone?): String
    fun formatDateWithZone(format: DateFormatter.Format, date: Date, zone: DateTimeZone?): String
    fun formatShortTimeIn(date: DateTime, zone: DateTimeZone?): String
    fun formatLocalTime(time: LocalTime, zone: DateTimeZone?): String
    fun formatInterval(
        format: DateFormatter.IntervalFormat,
        time1: DateTime?,
        time2: DateTime?,
    ): String
    fun formatLocalDateTime(
        format: DateFormatter.Format,
        localDateTime: LocalDateTime,
        zone: DateTimeZone?,
    ): String

    fun formatDate(format: DateFormatter.Format, date: Date): String {
        // DateFormatter calls this itself for both halves of DATE_TIME_SMART, which is why those
        // halves ignore the caller's zone.
        return formatDateWithZone(format, date, null)
    }

    fun formatShortTime(datetime: DateTime): String {
        return formatShortTimeIn(datetime, null)
    }

    fun formatDateTimeNoZone(format: DateFormatter.Format, datetime: DateTime): String {
        return formatDateTime(format, datetime, null)
    }

    fun formatLocalDateTimeNoZone(
        format: DateFormatter.Format,
        localDateTime: LocalDateTime,
    ): String {
        return formatLocalDateTime(format, localDateTime, null)
    }

    fun formatLocalTimeNoZone(time: LocalTime): String {
        return formatLocalTime(time, null)
    }

    fun formatLocalDateNoZone(format: DateFormatter.Format, date: LocalDate): String {
        return formatLocalDate(format, date, null)
    }
}
