/*
 * Exercises the remote config provider on Robolectric, built through RemoteConfigFactory over a
 * JSON key-value storage with a field customizer layered on a field storage of that same storage.
 * update() needs the main looper, so each test idles it after subscribing. AppConfig.debugEnabled
 * and appVersion are global fields set before building, and the debug flag decides whether values
 * put in field storage override the config.
 */
package ru.mibetec.model.remoteconfig

import android.os.Looper
import backend.Backend
import buildinfo.AppConfig
import com.talledor.base.jsonstorage.KeyValueStorage
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.storage.StorageModule

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    private fun storage(): KeyValueStorage = StorageModule().run {
        provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(RuntimeEnvironment.getApplication())))
    }

    private fun provider(debug: Boolean, storage: KeyValueStorage): FirebaseConfigProviderContract {
        // Set before the factory runs; because AppConfig is shared global state, a later test that
        // skips this sees whatever an earlier one left.
        AppConfig.debugEnabled = debug
        val factory = RemoteConfigFactory()
        return factory.createConfigProvider(storage, factory.createFieldCustomizer(factory.createFieldStorage(storage)))
    }

    @Test
    fun updateFetchesActivatesAndRecordsTheAppVersion() {
        AppConfig.appVersion = "1.0"
        val config = provider(debug = false, storage = storage())
        assertNull(config.lastFirebaseConfigUpdateAppVersion)

        val done = config.update().test()
        // Runs the tasks queued on the main looper so the update reaches its terminal event before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        done.assertComplete()
        assertEquals("1.0", config.lastFirebaseConfigUpdateAppVersion)
        // Every key the provider knows must have a raw entry, and no raw entry may lack a key.
        assertEquals(config.actualKeys.keys, config.actualRawEntries.keys)
        assertTrue("is_login_with_otp_enabled" in config.actualKeys)
    }

    @Test
    fun updateWithNoServerFailsAndRecordsNoAppVersion() {
        AppConfig.appVersion = "1.0"
        val config = provider(debug = false, storage = storage())
        // Starts a Backend only to read its url and stop it at once, so api.base.url names an
        // address where nothing answers and the update fails with an IOException.
        System.setProperty("api.base.url", Backend().start().run { url.also { stop() } })
        try {
            val done = config.update().test()
            shadowOf(Looper.getMainLooper()).idle()

            done.assertError(IOException::class.java)
            assertNull(config.lastFirebaseConfigUpdateAppVersion)
        } finally {
            // Cleared in finally so the dead address does not leak into other tests through the
            // shared system properties.
            System.clearProperty("api.base.url")
        }
    }

    @Test
    fun storedOverrideWinsOnlyInDebugBuilds() {
        val storage = storage()
        // The override is written under the property name rather than the remote key, and all
        // three providers below read this same storage.
        RemoteConfigFactory().createFieldStorage(storage).put("isLoginWithOtpEnabled", true)

        assertTrue(provider(debug = true, storage = storage).isLoginWithOtpEnabled)
        assertFalse(provider(debug = false, storage = storage).isLoginWithOtpEnabled)
        // An override stored for one field leaves the other fields alone, even in a debug build.
        assertFalse(provider(debug = true, storage = storage).isSurveyEnabled)
    }
}
