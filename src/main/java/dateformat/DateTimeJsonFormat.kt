/*
 * Prints Joda date-times as ISO text with no milliseconds, and local dates as plain ISO dates.
 * formatDateTime just calls format.
 */
package dateformat

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

/** The date and time text the API reads and writes: ISO 8601 with seconds and the offset. */
object DateTimeJsonFormat {

    /**
     * Built once and shared, since Joda formatters are immutable.
     */
    private val dateTimeFormat = ISODateTimeFormat.dateTimeNoMillis()

    fun format(dateTime: DateTime): String = dateTimeFormat.print(dateTime)

    fun formatDateTime(dateTime: DateTime): String = format(dateTime)

    fun formatLocalDate(date: LocalDate): String = ISODateTimeFormat.date().print(date)
}
