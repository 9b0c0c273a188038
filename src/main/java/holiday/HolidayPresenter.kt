/*
 * Every result and applyIcon's argument are nullable, so both callers and implementations must
 * handle null.
 */
package holiday

import org.joda.time.Duration
import ru.mibetec.model.holiday.Holiday

/** The holiday active today, and the launcher icon that shows it. */
interface HolidayPresenter {
    fun applyIcon(holiday: Holiday?)
    fun currentHoliday(): Holiday?
    fun timeUntilNext(): Duration?
}
