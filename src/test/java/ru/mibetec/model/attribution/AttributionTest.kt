/*
 * Opens MainActivity through the full App with a deep link carrying utm parameters. It waits until
 * the App's attribution repository holds the link's source, then signs in through the App's auth
 * provider. Finally it checks that the backend received set-client-source with the source and
 * campaign. One Backend serves the whole class, started before and stopped after all its tests.
 * The App's private attribution and authProvider fields are reached by reflection.
 */
package ru.mibetec.model.attribution

import backend.Backend
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.client.model.auth.AuthProviderContract

/** F9: the utm source of a create-order link is kept until the user signs in, then sent as the install's source. */
@RunWith(RobolectricTestRunner::class)
class AttributionTest {
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Reads a private field of the running App; the cast to T is unchecked, so a wrong type fails
     * only where the value is used.
     */
    private fun <T> appField(name: String): T =
        @Suppress("UNCHECKED_CAST") (App::class.java.getDeclaredField(name).apply { isAccessible = true }.get(RuntimeEnvironment.getApplication()) as T)

    @Test
    fun linkSourceIsSentOnceSignedIn() {
        // The link goes in as the activity's initial path extra with a source and a campaign
        // parameter.
        val link = launch(signedIn = false)
            .putExtra("INTENT_PARAM_INITIAL_PATH", "https://host.example/app-links/order_create?utm_source=partner&utm_campaign=spring")
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val attribution = appField<AttributionRepository>("attribution")
        // One deadline for both waits: 5 s for the source to be stored, then 5 s more for the
        // backend request.
        val until = System.currentTimeMillis() + 5000
        while (attribution.attribution?.mediaSource != "partner" && System.currentTimeMillis() < until) idle()
        assertEquals("partner", attribution.attribution?.mediaSource)

        appField<AuthProviderContract>("authProvider").loginWithPassword("919000000001", "secret1").blockingGet()
        // The source is sent only after sign-in, so this waits for the request.
        while (backend.received("set-client-source").isEmpty() && System.currentTimeMillis() < until + 5000) Thread.sleep(20)
        // The latest request is checked in case the source was sent more than once.
        val sent = backend.received("set-client-source").last()
        assertEquals("partner", sent["utm_source"].asString)
        assertEquals("spring", sent["utm_campaign"].asString)
    }
}
