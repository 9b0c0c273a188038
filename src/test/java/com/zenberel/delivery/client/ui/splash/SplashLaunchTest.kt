package com.zenberel.delivery.client.ui.splash

import backend.Backend
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.ui.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher on a fresh install: the real App starts, the splash opens the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class SplashLaunchTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun freshInstallOpensWelcome() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
    }
}
