package com.zenberel.delivery.client.ui.profile.flow

import android.content.Intent
import android.os.Looper
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider3
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository

/** Test support: the real App started as a returning user's launcher starts it. */
internal fun <T> appField(name: String): T =
    @Suppress("UNCHECKED_CAST") (App::class.java.getDeclaredField(name).apply { isAccessible = true }.get(RuntimeEnvironment.getApplication()) as T)

fun idle() = repeat(150) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

/**
 * India chosen earlier, a seed person (Asha unless named by phone) signed in through the app's auth provider when asked, then
 * the launcher: the splash initializes the app and names the screen it opens next.
 */
fun launch(signedIn: Boolean = true, phone: String = "919000000001", password: String = "secret1"): Intent {
    appField<CountryProvider3>("country").apply {
        selectedCountry = Country.IN
        isCountrySelectionConfirmed = true
    }
    if (signedIn) {
        val config = appField<AppConfigRepository>("appConfig")
        config.observeConfig().blockingGet()
        config.observeClientConfig().blockingGet()
        appField<AuthProviderContract>("authProvider").loginWithPassword(phone, password).blockingGet()
    }
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    idle()
    return shadowOf(splash).nextStartedActivity
}
