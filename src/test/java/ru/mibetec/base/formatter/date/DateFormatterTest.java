/*
 * Tests DateFormatter with a fixed zone provider for Asia/Kolkata, a fixed clock set to noon in
 * that zone, and the system set to 24-hour time. It covers long and medium dates, plain times, day
 * names relative to the clock, and intervals. "Today", "Tomorrow" and "Yesterday" are worked out
 * from the clock's date, not from the real time.
 */
package ru.mibetec.base.formatter.date;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibetec.base.model.country.Country;
import time.Clock;
import timezone.TimeZoneProvider;

@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {
    /**
     * Asia/Kolkata is UTC+5:30 with no daylight saving, so every conversion below is a fixed
     * shift.
     */
    private static final DateTimeZone KOLKATA = DateTimeZone.forID("Asia/Kolkata");
    /**
     * NOW is the single point all three Clock methods are built from.
     */
    private static final DateTime NOW = new DateTime(2024, 6, 10, 12, 0, KOLKATA);

    private DateFormatterContract formatter;

    @Before
    public void setUp() {
        // Setting 24-hour time is why times appear as 20:00 rather than with AM or PM. It is
        // written before any format call.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "24");
        TimeZoneProvider zone = () -> KOLKATA;
        Clock clock = new Clock() {
            @Override
            public DateTime now() {
                return NOW;
            }

            @Override
            public DateTime now(DateTimeZone zone) {
                // Returns the same instant as NOW, given in the zone asked for.
                return NOW.withZone(zone);
            }

            @Override
            public LocalDate today() {
                return NOW.toLocalDate();
            }
        };
        // The manifest names no Application yet, so AppContextHolder (DateFormatterFactory's context) is not set.
        formatter = new DateFormatter(RuntimeEnvironment.getApplication(), Country.IN, zone, clock);
    }

    @Test
    public void formatsInTheProvidersZoneWithMonthNamesFromResources() {
        DateTime lateEveningUtc = new DateTime(2024, 6, 10, 20, 0, DateTimeZone.UTC);
        // 20:00 UTC plus 5:30 is 01:30 on the next day in Kolkata. So the NoZone call, which uses
        // the provider's zone, shows the next day, while asking for UTC keeps the same day.
        assertEquals("11 June 2024", formatter.formatDateTimeNoZone(DateFormatter.Format.DATE_LONG, lateEveningUtc));
        assertEquals("10 June 2024", formatter.formatDateTime(DateFormatter.Format.DATE_LONG, lateEveningUtc, DateTimeZone.UTC));
        // The medium format shows day.month.year and the 24-hour time in the provider's zone, so
        // it gives the 01:30 from the shift above.
        assertEquals("11.06.2024 01:30", formatter.formatDateTimeNoZone(DateFormatter.Format.DATE_TIME_MEDIUM, lateEveningUtc));
    }

    @Test
    public void aTimeIsShownInTheZoneAskedFor() {
        DateTime lateEveningUtc = new DateTime(2024, 6, 10, 20, 0, DateTimeZone.UTC);
        // The same instant shown in UTC reads 20:00, not the 01:30 it is in Kolkata.
        assertEquals("20:00", formatter.formatDateTime(DateFormatter.Format.TIME, lateEveningUtc, DateTimeZone.UTC));
    }

    @Test
    public void smartDatesNameNearbyDays() {
        // 23:00 is still on NOW's day, so it counts as Today. Three days ahead gets no name and is
        // shown as day and month without the year.
        assertEquals("Today", formatter.formatDateTimeNoZone(DateFormatter.Format.DATE_SMART, NOW.withHourOfDay(23)));
        assertEquals("Tomorrow", formatter.formatDateTimeNoZone(DateFormatter.Format.DATE_SMART, NOW.plusDays(1)));
        assertEquals("Yesterday", formatter.formatDateTimeNoZone(DateFormatter.Format.DATE_SMART, NOW.minusDays(1)));
        assertEquals("13 June", formatter.formatDateTimeNoZone(DateFormatter.Format.DATE_SMART, NOW.plusDays(3)));
    }

    @Test
    public void intervalsOnOneDayOrAcrossDays() {
        DateTime from = NOW.withHourOfDay(10);
        // When both ends fall on the same day, FULL names the day and uses from/to wording, while
        // SHORT gives a bare range with an en dash.
        assertEquals("Today from 10:00 to 12:00",
                formatter.formatInterval(DateFormatter.IntervalFormat.FULL, from, NOW));
        assertEquals("10:00–12:00", formatter.formatInterval(DateFormatter.IntervalFormat.SHORT, from, NOW));
        // When the ends fall on different days, even SHORT names each end's day next to its time.
        assertEquals("from 10:00 Today to 09:00 Tomorrow",
                formatter.formatInterval(DateFormatter.IntervalFormat.SHORT, from, NOW.plusDays(1).withHourOfDay(9)));
        // A null start gives "until" and the end time, and two nulls give an empty string.
        assertEquals("until 12:00", formatter.formatInterval(DateFormatter.IntervalFormat.SHORT, null, NOW));
        assertEquals("", formatter.formatInterval(DateFormatter.IntervalFormat.SHORT, null, null));
    }
}
