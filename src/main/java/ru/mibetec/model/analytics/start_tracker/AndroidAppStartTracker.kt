/*
 * Counts app sessions from activity lifecycle callbacks that start registers on the Application,
 * and reports each new session to Analytics. The first launch time and the latest relevant start
 * or stop time persist in KeyValueStorage through delegated properties, so they survive process
 * restarts. Each activity start compares the clock time with the stored time. The very first
 * start, or a gap of at least the timeout, calls trackSession, which sends a launch event and, on
 * first launch, may send a first-visit event.
 */
package ru.mibetec.model.analytics.start_tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import buildinfo.AppConfig
import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.customPreferenceWithDefaults
import dateformat.DateTimeJsonFormat
import org.joda.time.DateTime
import org.joda.time.Duration
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.ClientAppLaunchedEvent
import ru.mibetec.model.analytics.events.ClientFirstVisitEvent
import time.Clock

/**
 * Трекер запусков приложения (сессий).
 *
 * Новая сессия начинается, если с последнего старта или остановки активности
 * прошло не меньше SESSION_TIME_OUT_IN_MINUTES минут.
 * При первом запуске дополнительно отправляется событие первого визита,
 * если оно ещё не было отправлено.
 */
class AndroidAppStartTracker(
    private val application: Application,
    val clock: Clock,
    private val storage: KeyValueStorage
) : AppStartTracker {

    /**
     * Время первого запуска приложения.
     * Null - если первый запуск приложения
     */
    private var firstLaunchDate by storage.customPreferenceWithDefaults<DateTime>(
        key = "firstLaunchDate",
        writer = { DateTimeJsonFormat.format(it) },
        reader = { DateTime(it) }
    )

    /**
     * Дата/время последнего старта или остановки активности.
     * Null - если первый запуск приложения
     */
    private var previousLaunchDate: DateTime? by storage.customPreferenceWithDefaults<DateTime?>(
        key = "previousLaunchDate",
        writer = { DateTimeJsonFormat.format(it) },
        reader = { DateTime(it) }
    )

    private var isFirstLaunch = firstLaunchDate == null

    @Suppress("SENSELESS_COMPARISON")
    override fun start() {

        // These callbacks fire for every activity in the process; only started and stopped do
        // work, and the other overrides stay empty.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                val launchDate = clock.now()
                when {
                    // No stored first launch date means no start was ever recorded, so both
                    // timestamps are seeded with the same time.
                    firstLaunchDate == null -> {
                        firstLaunchDate = launchDate
                        previousLaunchDate = launchDate
                        trackSession(isFirstLaunch = true)
                    }
                    // standardMinutes truncates, so a stop at 10:00 and a start at 10:15 gives 15
                    // and opens a session, while 10:14:59 gives 14 and does nothing. A missing
                    // previous date falls back to now, which gives zero minutes.
                    Duration(previousLaunchDate ?: launchDate, launchDate).standardMinutes >= SESSION_TIME_OUT_IN_MINUTES -> {
                        previousLaunchDate = launchDate
                        trackSession(isFirstLaunch = false)
                    }
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // Because the time is stamped on stop as well as on session start, the gap counts
                // from whichever came later, so returning within 15 minutes of leaving keeps the
                // same session.
                previousLaunchDate = clock.now()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun trackSession(
        isFirstLaunch: Boolean
    ) {
        Analytics.track(ClientAppLaunchedEvent(isFirstLaunch))
        // The first-visit event depends on AppConfig.isFirstVisitSent as read at call time; this
        // method never sets that flag.
        if (isFirstLaunch && !AppConfig.isFirstVisitSent) {
            Analytics.track(ClientFirstVisitEvent())
        }
    }

    companion object {
        /**
         * This is an inclusive threshold in whole minutes for the check in onActivityStarted.
         */
        private const val SESSION_TIME_OUT_IN_MINUTES: Long = 15
    }
}
