/*
 * Provides helpers that the screen tests share. They read private fields of the running App by
 * reflection, drain the main looper, and start the app through SplashActivity. `launch` sets the
 * country and, if asked, signs in through the App's own providers before the splash runs, so the
 * splash sees a user who is already set up. It keeps that splash in a file-level lateinit so
 * `startup()` can later reach its presenter. `launch` must run before `startup`, or the lateinit
 * read throws.
 */
package com.zenberel.delivery.client.ui.profile.flow

import android.content.Intent
import android.os.Looper
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.model.initialization.StartupInitializationProvider
import com.zenberel.delivery.client.ui.splash.SplashActivity
import com.zenberel.delivery.client.ui.splash.SplashPresenter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository

/** Test support: the real App started as a returning user's launcher starts it. */
internal fun <T> appField(name: String): T =
    @Suppress("UNCHECKED_CAST") (App::class.java.getDeclaredField(name).apply { isAccessible = true }.get(RuntimeEnvironment.getApplication()) as T)

/**
 * 150 rounds of draining with a 20 ms sleep each, about 3 s in all, let work from background
 * threads post its results back to the main looper.
 */
fun idle() = repeat(150) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

/** Idles the main looper until [check] holds, for up to about 30 s; whether it holds. */
fun waitFor(check: () -> Boolean): Boolean {
    // After check holds, later rounds skip the idle and sleep but still call check each round;
    // 1500 × 20 ms gives the 30 s limit.
    repeat(1500) { if (!check()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
    return check()
}

/**
 * Set by every `launch`; `startup` reads the last one.
 */
private lateinit var splash: SplashActivity

/** The start-up initializer of the splash that [launch] opened last: it holds what the app fetches at start. */
fun startup() = SplashPresenter::class.java.getDeclaredField("startupInitializationProvider").apply { isAccessible = true }
    .get(splash.presenterProvider.get()) as StartupInitializationProvider

/**
 * India chosen earlier, a seed person (Asha unless named by phone) signed in through the app's auth provider when asked, then
 * the launcher: the splash initializes the app and names the screen it opens next.
 */
fun launch(signedIn: Boolean = true, phone: String = "919000000001", password: String = "secret1"): Intent {
    // The country is set and confirmed before the splash is built, so the splash starts with India
    // as the chosen country.
    appField<CountryProviderContract>("country").apply {
        selectedCountry = Country.IN
        isCountrySelectionConfirmed = true
    }
    if (signedIn) {
        // Both configs are loaded before the login call, in the same order the presenter tests
        // use.
        val config = appField<AppConfigRepository>("appConfig")
        config.observeConfig().blockingGet()
        config.observeClientConfig().blockingGet()
        appField<AuthProviderContract>("authProvider").loginWithPassword(phone, password).blockingGet()
    }
    // setup runs the splash through resume; the next idle lets it finish initializing and start
    // its next screen.
    splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    idle()
    // Returns the next intent the splash started, or null if it started none.
    return shadowOf(splash).nextStartedActivity
}
