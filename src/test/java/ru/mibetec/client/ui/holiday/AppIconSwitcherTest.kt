/*
 * Checks the holiday provider's launcher icon switching by reading the enabled state of splash
 * activity aliases from the Robolectric package manager. The country provider is built from the
 * app's raw data through StorageModule. icons() builds a new holiday provider over a new country
 * provider on each call, after the test has set the country on the field's provider. The config
 * repository and clock throw NotImplementedError on every call, so applyIcon must work from
 * country and holiday alone.
 */
package ru.mibetec.client.ui.holiday

import android.content.ComponentName
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import buildinfo.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProviderFactory
import ru.mibetec.base.storage.StorageModule
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.holiday.Holiday
import time.Clock

@RunWith(RobolectricTestRunner::class)
class AppIconSwitcherTest {
    private val app = RuntimeEnvironment.getApplication()
    // The provider fixes its current country when it is made, so a test picks the country first.
    private fun countries() = StorageModule().run {
        CountryProviderFactory().createProvider(provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(app))))
    }
    private val countries = countries()
    private val config = object : AppConfigRepository {
        override fun observeConfig() = TODO()
        override fun observeClientConfig() = TODO()
        override fun getServerConfigDao() = TODO()
        override fun getServerConfigResource() = TODO()
        override fun getClientConfigDao() = TODO()
        override fun getClientConfigResource() = TODO()
    }
    private val clock = object : Clock {
        override fun now() = TODO()
        override fun now(zone: org.joda.time.DateTimeZone) = TODO()
        override fun today() = TODO()
    }
    private fun icons() = HolidayProviderFactory().createHolidayProvider(countries(), config, clock, app)

    /**
     * Returns one of the COMPONENT_ENABLED_STATE constants for the named alias; DEFAULT means this
     * test never changed it.
     */
    private fun state(alias: String) =
        app.packageManager.getComponentEnabledSetting(ComponentName(app, "com.zenberel.delivery.client.ui.splash.$alias"))

    @Test
    fun holidayIconReplacesTheDefaultLauncherAndBack() {
        countries.selectedCountry = Country.IN
        val icons = icons()
        icons.applyIcon(Holiday.NEW_YEAR)
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state("SplashActivityNewYear"))
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state("SplashActivityDefault"))
        // null re-enables the default alias and also disables the holiday one.
        icons.applyIcon(null)
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state("SplashActivityDefault"))
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state("SplashActivityNewYear"))
    }

    @Test
    fun iconStaysOutsideTheHolidayCountries() {
        AppConfig.debugEnabled = false
        countries.selectedCountry = Country.MX
        icons().applyIcon(Holiday.NEW_YEAR)
        // Still DEFAULT, so applyIcon left the alias untouched rather than disabling it.
        assertEquals(COMPONENT_ENABLED_STATE_DEFAULT, state("SplashActivityNewYear"))
    }
}
