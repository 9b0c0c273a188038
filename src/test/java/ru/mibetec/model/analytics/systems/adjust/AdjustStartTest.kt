/*
 * Checks which analytics systems the App's private initAnalytics installs for each combination of
 * AppConfig.analyticsEnabled and debugEnabled. It calls that method reflectively on the
 * Robolectric application and reads Analytics' private static systems list. The first check waits
 * for the App's own startup to fill that list. The finally block reinitializes with analytics off
 * in a debug build, so state left in the shared Analytics object matches this build.
 */
package ru.mibetec.model.analytics.systems.adjust

import buildinfo.AppConfig
import com.zenberel.delivery.client.App
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.model.analytics.Analytics
import analytics.AbstractAnalyticsSystem
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/** F7: the App starts Adjust only in a non-debug build with analytics on; this (debug) build never does. */
@RunWith(RobolectricTestRunner::class)
class AdjustStartTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    /**
     * Null until Analytics has been initialized; the cast to a list of systems is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun systems() = (Analytics::class.java.getDeclaredField("systems").apply { isAccessible = true }.get(null)
        as List<AbstractAnalyticsSystem>?)?.map { it.type }

    /** The App's own (re)initialization, as it runs when its config load ends. */
    private fun initAnalytics(analytics: Boolean, debug: Boolean): List<AnalyticsSystemType>? {
        AppConfig.analyticsEnabled = analytics
        AppConfig.debugEnabled = debug
        // Invoked on the running application, so it replaces whatever systems the startup
        // installed.
        App::class.java.getDeclaredMethod("initAnalytics").apply { isAccessible = true }.invoke(RuntimeEnvironment.getApplication())
        return systems()
    }

    @Test
    fun adjustStartsOnlyInReleaseBuildsWithAnalyticsOn() {
        // Waits up to 20 s for the App's own initialization, which runs when its config load ends.
        val until = System.currentTimeMillis() + 20_000
        while (systems() == null && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(false, systems()!!.contains(AnalyticsSystemType.ADJUST))
        try {
            assertEquals(false, initAnalytics(analytics = false, debug = false)!!.contains(AnalyticsSystemType.ADJUST))
            assertEquals(false, initAnalytics(analytics = true, debug = true)!!.contains(AnalyticsSystemType.ADJUST))
            // Only analytics on together with a non-debug build includes Adjust.
            assertEquals(true, initAnalytics(analytics = true, debug = false)!!.contains(AnalyticsSystemType.ADJUST))
        } finally {
            // Runs even if an assertion fails, leaving the flags and systems as this debug build
            // has them.
            initAnalytics(analytics = false, debug = true)
        }
    }
}
