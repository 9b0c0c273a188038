/*
 * Exposes one read-only zone; implementations decide where it comes from.
 */
package timezone

import org.joda.time.DateTimeZone

/** The time zone in which the app shows and sends times. */
interface TimeZoneProvider {
    val timeZone: DateTimeZone
}
