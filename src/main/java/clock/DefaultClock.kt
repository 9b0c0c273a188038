/*
 * Singleton Clock over Joda-Time; the zoneless now and today use the JVM's default time zone at
 * each call.
 */
package clock

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import time.Clock

/** The device's clock. */
object DefaultClock : Clock {
    override fun now(): DateTime = DateTime.now()
    override fun now(zone: DateTimeZone): DateTime = DateTime.now(zone)
    override fun today(): LocalDate = LocalDate.now()
}
