/*
 * Switches the app's launcher entry between splash activity aliases according to holiday date
 * windows read from the client config. The day and month bounds and each holiday's enabled flag
 * come from appConfigProvider.clientConfigDao and are compared with clock.today(). currentHoliday
 * picks the active holiday, and applyIcon enables that holiday's alias and disables the rest
 * through PackageManager. timeUntilNext reports how long it is until the nearest window boundary.
 */
package ru.mibetec.client.ui.holiday

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import buildinfo.AppConfig
import holiday.HolidayPresenter
import org.joda.time.Duration
import org.joda.time.LocalDate
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.holiday.Holiday
import time.Clock

class AppIconSwitcher(
    private val countryProvider: CountryProviderContract,
    private val appConfigProvider: AppConfigRepository,
    private val clock: Clock,
    private val context: Context
) : HolidayPresenter {

    /**
     * Every alias that applyIcon may switch: one per Holiday entry plus the default splash alias.
     * DIWALI also maps to the default alias, so that name appears twice, and a second disable of
     * it returns false at the early check.
     */
    private val activityAliases: List<String> =
        Holiday.entries.map { activityFor(it) } + ("com.zenberel.delivery.client.ui.splash.SplashActivityDefault")

    /**
     * Returns true if the state was changed.
     */
    private fun disableActivity(activityClass: String): Boolean {
        // Reads the current setting first, so a component that is already disabled is left alone
        // and false is returned. DONT_KILL_APP keeps the running process alive while the component
        // changes state.
        val componentName = ComponentName(context, activityClass)
        // Already disabled
        if (packageManager().getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) return false
        packageManager().setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        return true
    }

    private fun enableActivity(activityClass: String): Boolean {
        // A component that has never been set reports COMPONENT_ENABLED_STATE_DEFAULT rather than
        // ENABLED, so it fails this check and gets enabled explicitly.
        val componentName = ComponentName(context, activityClass)
        // Already enabled
        if (packageManager().getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) return false
        packageManager().setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        return true
    }

    /**
     * DIWALI shares the default alias, so applying it shows the same icon as having no holiday.
     */
    private fun activityFor(holiday: Holiday): String {
        return when (holiday) {
            Holiday.NEW_YEAR -> "com.zenberel.delivery.client.ui.splash.SplashActivityNewYear"
            Holiday.VALENTINE -> "com.zenberel.delivery.client.ui.splash.SplashActivityValentine"
            Holiday.MARCH_8 -> "com.zenberel.delivery.client.ui.splash.SplashActivity8March"
            Holiday.DIWALI -> "com.zenberel.delivery.client.ui.splash.SplashActivityDefault"
        }
    }

    // isActiveToday and timeUntilNext measure from the window's far edge: "start" here reads the
    // config's end date and "end" its start date.
    private fun startDay(holiday: Holiday): Int {
        return when (holiday) {
            Holiday.NEW_YEAR -> appConfigProvider.clientConfigDao.newYearModeEndDay
            Holiday.VALENTINE -> appConfigProvider.clientConfigDao.valentineModeEndDay
            Holiday.MARCH_8 -> appConfigProvider.clientConfigDao.march8ModeEndDay
            Holiday.DIWALI -> appConfigProvider.clientConfigDao.diwaliModeEndDay
        }
    }

    private fun startMonth(holiday: Holiday): Int {
        return when (holiday) {
            Holiday.NEW_YEAR -> appConfigProvider.clientConfigDao.newYearModeEndMonth
            Holiday.VALENTINE -> appConfigProvider.clientConfigDao.valentineModeEndMonth
            Holiday.MARCH_8 -> appConfigProvider.clientConfigDao.march8ModeEndMonth
            Holiday.DIWALI -> appConfigProvider.clientConfigDao.diwaliModeEndMonth
        }
    }

    private fun packageManager(): PackageManager {
        return context.packageManager
    }

    private fun endDay(holiday: Holiday): Int {
        return when (holiday) {
            Holiday.NEW_YEAR -> appConfigProvider.clientConfigDao.newYearModeStartDay
            Holiday.VALENTINE -> appConfigProvider.clientConfigDao.valentineModeStartDay
            Holiday.MARCH_8 -> appConfigProvider.clientConfigDao.march8ModeStartDay
            Holiday.DIWALI -> appConfigProvider.clientConfigDao.diwaliModeStartDay
        }
    }

    private fun endMonth(holiday: Holiday): Int {
        return when (holiday) {
            Holiday.NEW_YEAR -> appConfigProvider.clientConfigDao.newYearModeStartMonth
            Holiday.VALENTINE -> appConfigProvider.clientConfigDao.valentineModeStartMonth
            Holiday.MARCH_8 -> appConfigProvider.clientConfigDao.march8ModeStartMonth
            Holiday.DIWALI -> appConfigProvider.clientConfigDao.diwaliModeStartMonth
        }
    }

    /**
     * Both bounds are inclusive. When the config's end month is earlier than its start month, the
     * window wraps past the new year and either side is enough; otherwise today must fall between
     * the two bounds. Example: a start of 20 Dec and an end of 10 Jan give startMonth 1 < endMonth
     * 12. 25 Dec then passes through month 12 with day 25 >= 20, and 5 Jan passes through month 1
     * with 5 <= 10. Equal months take the AND branch, and a false enabled flag overrides any date
     * match.
     */
    private fun isActiveToday(holiday: Holiday): Boolean {
        val today = clock.today()
        return (if (startMonth(holiday) < endMonth(holiday)) {
            (today.monthOfYear > endMonth(holiday) ||
                (today.monthOfYear == endMonth(holiday) && today.dayOfMonth >= endDay(holiday))) ||
                (today.monthOfYear < startMonth(holiday) ||
                    (today.monthOfYear == startMonth(holiday) && today.dayOfMonth <= startDay(holiday)))
        } else {
            (today.monthOfYear > endMonth(holiday) ||
                (today.monthOfYear == endMonth(holiday) && today.dayOfMonth >= endDay(holiday))) &&
                (today.monthOfYear < startMonth(holiday) ||
                    (today.monthOfYear == startMonth(holiday) && today.dayOfMonth <= startDay(holiday)))
        }) && isEnabledFor(holiday)
    }

    private fun isEnabledFor(holiday: Holiday): Boolean {
        return when (holiday) {
            Holiday.NEW_YEAR -> appConfigProvider.clientConfigDao.isNewYearModeEnabled
            Holiday.VALENTINE -> appConfigProvider.clientConfigDao.isValentineModeEnabled
            Holiday.MARCH_8 -> appConfigProvider.clientConfigDao.isMarch8ModeEnabled
            Holiday.DIWALI -> appConfigProvider.clientConfigDao.isDiwaliModeEnabled
        }
    }

    override fun applyIcon(holiday: Holiday?) {
        // Does nothing unless the build has debugEnabled or the current country is TR or IN.
        if (!AppConfig.debugEnabled && countryProvider.currentCountry != Country.TR && countryProvider.currentCountry != Country.IN) return

        // A null holiday selects the default alias. The target is enabled before the other aliases
        // are disabled, so it is already on while they are being switched off.
        val activity = holiday?.let {
            activityFor(it)
        } ?: "com.zenberel.delivery.client.ui.splash.SplashActivityDefault"
        enableActivity(activity)
        activityAliases.forEach {
            if (it != activity) {
                disableActivity(it)
            }
        }
    }

    override fun currentHoliday(): Holiday? {
        // Holidays are tested in enum declaration order, so when windows overlap the
        // earliest-declared holiday wins. Returns null when no holiday is both enabled and in its
        // window.
        return Holiday.entries.firstOrNull { isActiveToday(it) }
    }

    /**
     * For each enabled holiday, picks the config end date if the holiday is active today and the
     * config start date otherwise. Either date is moved to next year if it has already passed this
     * year. Example: on 25 Dec, with an active window of 20 Dec to 10 Jan, 10 Jan of this year is
     * before today, so 10 Jan of next year is used.
     */
    override fun timeUntilNext(): Duration? {
        val now = clock.now()
        val today = clock.today()
        val activeStarts = Holiday.entries.map {
            if (isEnabledFor(it)) {
                when {
                    isActiveToday(it) -> LocalDate(today.year, startMonth(it), startDay(it)).let { dateFor ->
                        if (dateFor.isBefore(today)) dateFor.plusYears(
                            1
                        ) else dateFor
                    }
                    else -> LocalDate(today.year, endMonth(it), endDay(it)).let { dateFor ->
                        if (dateFor.isBefore(today)) dateFor.plusYears(
                            1
                        ) else dateFor
                    }
                }
            } else {
                null
            }
        }
        // Returns null when no holiday is enabled. Otherwise the duration runs from now to
        // midnight at the start of the earliest chosen date, in now's time zone.
        return activeStarts.filterNotNull().minOrNull()?.let {
            Duration(now, it.toDateTimeAtStartOfDay(now.zone))
        }
    }
}
