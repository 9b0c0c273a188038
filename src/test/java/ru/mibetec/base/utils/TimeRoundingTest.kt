/*
 * Checks the two half-hour rounding helpers against fixed times, including steps that cross into
 * the next day.
 */
package ru.mibetec.base.utils

import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** The delivery time grid is half-hourly: "now" is rounded up onto it, a shown time to the nearest step. */
class TimeRoundingTest {

    @Test
    fun roundUpTimeMovesToNextHalfHourAndPastMidnight() {
        // 10:01:05 rounds up to 10:30, 10:31 to 11:00, an exact 10:30 stays as it is, and 23:45
        // moves to midnight of the next day.
        assertEquals(LocalDateTime(2026, 3, 1, 10, 30), roundUpTime(LocalDateTime(2026, 3, 1, 10, 1, 5)))
        assertEquals(LocalDateTime(2026, 3, 1, 11, 0), roundUpTime(LocalDateTime(2026, 3, 1, 10, 31)))
        assertEquals(LocalDateTime(2026, 3, 1, 10, 30), roundUpTime(LocalDateTime(2026, 3, 1, 10, 30)))
        assertEquals(LocalDateTime(2026, 3, 2, 0, 0), roundUpTime(LocalDateTime(2026, 3, 1, 23, 45)))
    }

    @Test
    fun roundTimeGoesToNearestHalfHour() {
        // The split falls at the quarter hour: 10:14:59 goes down to 10:00, 10:15 up to 10:30, and
        // 23:50 up to the next day's midnight.
        assertEquals(LocalDateTime(2026, 3, 1, 10, 0), roundTime(LocalDateTime(2026, 3, 1, 10, 14, 59)))
        assertEquals(LocalDateTime(2026, 3, 1, 10, 30), roundTime(LocalDateTime(2026, 3, 1, 10, 15)))
        assertEquals(LocalDateTime(2026, 3, 2, 0, 0), roundTime(LocalDateTime(2026, 3, 1, 23, 50)))
    }
}
