/*
 * updateServerTime stores the gap between a server timestamp and the device clock; now and today
 * add that gap to device time. The field is volatile so readers on other threads see updates, and
 * until the first update times equal device time.
 */
package time

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/** The server's clock: the device clock moved by the offset of the last server time seen. */
object ServerClock : Clock {
    @Volatile
    private var offsetMillis = 0L

    @JvmStatic
    fun updateServerTime(serverTime: DateTime) {
        // Example: if a server time arrives 5000 ms ahead of the device clock, offsetMillis
        // becomes 5000 and now() runs five seconds ahead of device time.
        offsetMillis = serverTime.millis - System.currentTimeMillis()
    }

    @JvmStatic
    fun adjust(time: DateTime): DateTime = time.plus(offsetMillis)

    override fun now(): DateTime = adjust(DateTime.now())
    override fun now(zone: DateTimeZone): DateTime = adjust(DateTime.now(zone))
    override fun today(): LocalDate = now().toLocalDate()
}
