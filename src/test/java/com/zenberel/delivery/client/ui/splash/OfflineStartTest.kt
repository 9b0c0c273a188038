/*
 * Starts the app signed out with its API and geo base URLs pointing at an address where nothing
 * listens. It then checks that the launch still leads to MainActivity and that no error reached
 * the default uncaught-exception handler. The class rule sets the system properties and swaps the
 * handler before the App is created, and restores both afterwards.
 */
package com.zenberel.delivery.client.ui.splash

import backend.Backend
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A start with no server reachable opens the screen it opens online (the main screen, a country chosen), and nothing ends the app. */
@RunWith(RobolectricTestRunner::class)
class OfflineStartTest {
    companion object {
        /** What reaches a thread's crash handler (on a phone the app dies there). */
        private val crashes = Collections.synchronizedList(mutableListOf<Throwable>())

        /** Before the App starts: the stand-in's address with nothing listening behind it, and the crash handler recorded. */
        @get:ClassRule @JvmStatic
        val offline = object : ExternalResource() {
            // The handler in place when the rule object is created, put back in after().
            private val phone = Thread.getDefaultUncaughtExceptionHandler()

            override fun before() {
                // A Backend is started only to obtain a URL and is stopped at once, so nothing
                // answers at that address during the test.
                val url = Backend().start().run { url.also { stop() } }
                System.setProperty("api.base.url", url)
                System.setProperty("geo.base.url", url)
                Thread.setDefaultUncaughtExceptionHandler { _, error -> crashes += error }
            }

            override fun after() {
                Thread.setDefaultUncaughtExceptionHandler(phone)
                System.clearProperty("api.base.url")
                System.clearProperty("geo.base.url")
            }
        }
    }

    @Test
    fun withNoServerTheLauncherStillOpensTheMainScreen() {
        val next = launch(signedIn = false)
        idle()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // Comparing with an empty list prints any recorded crashes when the test fails.
        assertEquals(emptyList<Throwable>(), crashes.toList())
    }
}
