/*
 * today returns a date with no time or zone attached, so which zone decides the day is up to the
 * implementation.
 */
package time

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/** The current time, behind an interface so that it can be replaced. */
interface Clock {
    fun now(): DateTime
    fun now(zone: DateTimeZone): DateTime
    fun today(): LocalDate
}
