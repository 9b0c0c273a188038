package holiday

import org.joda.time.Duration
import ru.mibetec.model.holiday.Holiday

/** The holiday shown by the launcher icon: which one is on today and when the next change falls. */
interface HolidayPresenter {
    fun applyIcon(holiday: Holiday?)
    fun currentHoliday(): Holiday?
    fun timeUntilNext(): Duration?
}
