/*
 * Builds one display string for a time window from an optional start and end, mixing dateFormatter
 * output with localized format strings from resources. Days are compared on UTC calendar dates.
 * The result takes one of four shapes: a multi-day range, or a single date followed by a start
 * time only, a time range, or an end time only. hideStartDate affects only the single-day shapes;
 * the multi-day check ignores it.
 */
package com.zenberel.delivery.client.ui.orders.utils;

import app.res.StringIds;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import ru.mibetec.base.formatter.date.DateFormatter;
import ru.mibetec.base.formatter.date.DateFormatterContract;

import strings.StringProvider;

public abstract class OrderDateFormatter {

    public static String formatDateRange(DateTime start, DateTime end, DateFormatterContract dateFormatter, StringProvider resources, boolean hideStartDate) {
        // Both conversions use UTC, so the day check below follows UTC dates, not the device zone.
        LocalDate startLocalDate = start != null ? new LocalDate(start, DateTimeZone.UTC) : null;
        LocalDate endLocalDate = end != null ? new LocalDate(end, DateTimeZone.UTC) : null;
        // Start and end fall on different days: both dates and times are shown
        if (startLocalDate != null && endLocalDate != null && Days.daysBetween(startLocalDate, endLocalDate).getDays() > 0) {
            String format = resources.getString(StringIds.MULTI_DAY_RANGE_FORMAT);
            return String.format(format, dateFormatter.formatShortTimeIn(start, null), dateFormatter.formatDateTime(DateFormatter.Format.DATE_SMART, start, null), dateFormatter.formatShortTimeIn(end, null), dateFormatter.formatDateTime(DateFormatter.Format.DATE_SMART, end, null));
        } else {
            // Reached when either value is null, when both fall on the same UTC day, or when end's
            // day is earlier (a negative day count).
            StringBuilder result = new StringBuilder();
            if (startLocalDate != null && !hideStartDate) {
                result.append(dateFormatter.formatDateTime(DateFormatter.Format.DATE_SMART, start, null));
            } else {
                result.append(dateFormatter.formatDateTime(DateFormatter.Format.DATE_SMART, end, null));
            }
            result.append(" ");

            if (startLocalDate != null && !hideStartDate && endLocalDate == null) {
                result.append(String.format(resources.getString(StringIds.START_TIME_FORMAT), dateFormatter.formatShortTimeIn(start, null)));
            } else if ((startLocalDate != null && !hideStartDate) || endLocalDate == null) {
                result.append(String.format(resources.getString(StringIds.TIME_RANGE_FORMAT), dateFormatter.formatShortTimeIn(start, null), dateFormatter.formatShortTimeIn(end, null)));
            } else {
                // Only reached with an end present and the start missing or hidden.
                result.append(String.format(resources.getString(StringIds.END_TIME_FORMAT), dateFormatter.formatShortTimeIn(end, null)));
            }

            return result.toString();
        }
    }
}
