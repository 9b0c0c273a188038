/*
 * Rounds Joda times to half-hour slots. roundToHalfHour and roundUpTime move forward to the next
 * :00 or :30 and clear the seconds, while roundTime picks the nearest slot.
 */
package ru.mibetec.base.utils

import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

fun LocalTime.roundToHalfHour(): LocalTime {
    return when {
        // Seconds are cleared here, so 10:30:45 becomes 10:30:00, which rounds down.
        minuteOfHour == 30 -> withSecondOfMinute(0).withMillisOfSecond(0)
        minuteOfHour == 0 -> withSecondOfMinute(0).withMillisOfSecond(0)
        minuteOfHour > 30 -> plusHours(1).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)
        else -> withMinuteOfHour(30).withSecondOfMinute(0).withMillisOfSecond(0)
    }
}

fun LocalDateTime.roundToHalfHour(): LocalDateTime {
    // LocalTime wraps past midnight, so a day is added here: 23:45 on the 5th becomes 00:00 on the
    // 6th, while 10:31 simply becomes 11:00.
    val dateOffset = if (hourOfDay == 23 && minuteOfHour > 30) 1 else 0
    val roundedTime = toLocalTime().roundToHalfHour()
    return withTime(roundedTime.hourOfDay, roundedTime.minuteOfHour, roundedTime.secondOfMinute, roundedTime.millisOfSecond)
        .plusDays(dateOffset)
}

/** Rounds up to the next half hour; a time already on the half hour stays. */
fun roundUpTime(time: LocalDateTime): LocalDateTime = time.roundToHalfHour()

/** Rounds to the nearest half hour. */
fun roundTime(time: LocalDateTime): LocalDateTime {
    val hour = time.withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)
    return when {
        time.minuteOfHour < 15 -> hour
        time.minuteOfHour < 45 -> hour.plusMinutes(30)
        else -> hour.plusHours(1)
    }
}
