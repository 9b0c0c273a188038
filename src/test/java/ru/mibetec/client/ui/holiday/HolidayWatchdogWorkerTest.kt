/*
 * Starts a Backend whose client config disables the other holiday modes and sets a new-year window
 * that opens two days ahead and closes five days later. It then brings up the real App with a test
 * WorkManager that uses the app's worker factory and a synchronous executor. Pausing MainActivity
 * sends the app to the background, which must enqueue the unique HolidayWatchdogWorker. The test
 * checks the work's initial delay and disables the default launcher alias. It then lets the test
 * driver run the work and expects success, with the default alias enabled again.
 */
package ru.mibetec.client.ui.holiday

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import backend.Backend
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.profile.flow.launch
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.model.appconfig.AppConfigRepository

/** F12: the app going to the background schedules the holiday watchdog, which WorkManager's test driver then runs. */
@RunWith(RobolectricTestRunner::class)
class HolidayWatchdogWorkerTest {
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.start()
            // Only the new-year window is on, and it opens the day after tomorrow.
            listOf("valentine", "march_8", "diwali").forEach { backend.clientConfig("is_${it}_mode_enabled", "false") }
            // Day and month are sent as separate keys; plusDays rolls over month and year ends, so
            // the window may span them.
            val opens = LocalDate.now().plusDays(2)
            val closes = opens.plusDays(5)
            backend.clientConfig("new_year_mode_start_day", "${opens.dayOfMonth}")
            backend.clientConfig("new_year_mode_start_month", "${opens.monthValue}")
            backend.clientConfig("new_year_mode_end_day", "${closes.dayOfMonth}")
            backend.clientConfig("new_year_mode_end_month", "${closes.monthValue}")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun backgroundSchedulesTheCheckAfterTheHolidayOpensAndItSetsTheDaysIcon() {
        val app = RuntimeEnvironment.getApplication() as App
        // SynchronousExecutor runs WorkManager's internal tasks inline on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build()
        )
        (App::class.java.getDeclaredField("appConfig").apply { isAccessible = true }.get(app) as AppConfigRepository)
            .observeConfig().blockingGet()
        // observeConfig is awaited just above, so the config is loaded before setup() and pause()
        // put the activity in the paused state.
        Robolectric.buildActivity(MainActivity::class.java, launch(signedIn = false)).setup().pause()
        // Advances the main looper's clock by two seconds, running any message posted with a delay
        // up to that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("HolidayWatchdogWorker").get().single()
        // One to two days until the window opens, plus eight hours.
        assertTrue(work.initialDelayMillis in TimeUnit.HOURS.toMillis(32)..TimeUnit.HOURS.toMillis(56))

        // An icon left on from before: the check puts back the one that matches the day.
        val default = ComponentName(app, "com.zenberel.delivery.client.ui.splash.SplashActivityDefault")
        app.packageManager.setComponentEnabledSetting(default, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        // Both the constraints and the initial delay are marked met; with either unmet the driver
        // leaves the work enqueued.
        WorkManagerTestInitHelper.getTestDriver(app)!!.run { setAllConstraintsMet(work.id); setInitialDelayMet(work.id) }
        // Polls for up to ten seconds, idling the main looper each round in case the worker waits
        // on main-thread work. The assertions then check whatever state was reached.
        val until = System.currentTimeMillis() + 10_000
        fun state() = WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state
        while (!state().isFinished && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(default))
    }
}
