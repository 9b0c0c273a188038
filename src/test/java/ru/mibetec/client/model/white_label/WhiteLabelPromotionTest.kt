/*
 * Builds the promotion control over the app's JSON storage, a remote-config provider with debug
 * overrides, and a clock the test moves by reassigning now. Debug mode is switched on for the
 * test. The value saved when the class was constructed is put back afterwards, since
 * AppConfig.debugEnabled is shared by every test.
 */
package ru.mibetec.client.model.white_label

import buildinfo.AppConfig
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.storage.StorageModule
import ru.mibetec.model.remoteconfig.RemoteConfigFactory
import time.Clock

@RunWith(RobolectricTestRunner::class)
class WhiteLabelPromotionTest {

    private val debug = AppConfig.debugEnabled
    private var now = DateTime(2024, 3, 1, 12, 0)
    private val clock = object : Clock {
        override fun now() = now
        override fun now(zone: DateTimeZone): DateTime = now.withZone(zone)
        override fun today(): LocalDate = now.toLocalDate()
    }

    @After
    fun restore() {
        AppConfig.debugEnabled = debug
    }

    @Test
    fun promotionReturnsThirtyDaysAfterItWasShownWhileRemoteConfigAllowsIt() {
        // A debug build, where the remote-config flag can be set from the dev menu.
        AppConfig.debugEnabled = true
        val storage = StorageModule().run { provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(RuntimeEnvironment.getApplication()))) }
        val factory = RemoteConfigFactory()
        // These overrides feed the field customizer given to the config provider, so a put on them
        // changes what the provider reports.
        val overrides = factory.createFieldStorage(storage)
        val control = WhitelabelModule().createPromotionControl(
            storage, factory.createConfigProvider(storage, factory.createFieldCustomizer(overrides)), clock
        )
        fun shown() = control.shouldShowPromotion()

        assertEquals(false, shown())
        overrides.put("shouldShowWhiteLabelPromotion", true)
        assertEquals(true, shown())
        control.markShown()
        // After markShown, the promotion stays hidden at 29 days and returns at 30, so it comes
        // back thirty days after the time it was marked.
        now = now.plusDays(29)
        assertEquals(false, shown())
        now = now.plusDays(1)
        assertEquals(true, shown())
    }
}
