/*
 * Pairs a date with its label. Every item reports the frame-text layout as its view type.
 */
package dates

import app.res.LayoutIds
import org.joda.time.LocalDate

/** One day of the same-day picker's date strip. */
data class DateItem(val date: LocalDate, val label: String) {
    val viewType: Int get() = LayoutIds.frameText
}
