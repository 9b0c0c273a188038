package ru.mibetec.base.model.session

import buildinfo.AppConfig
import core.AppContextHolder
import dagger.android.AndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.storage.StorageModule

/** The application as far as the content provider needs it: the context holder, injecting nothing. */
class HolderApp : AppContextHolder() {
    override fun createComponent() = AndroidInjector<AppContextHolder> { }
    override fun onCreate() {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = HolderApp::class)
class SessionContentProviderTest {

    private fun saveSession(session: String) {
        val storage = StorageModule().run {
            provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(RuntimeEnvironment.getApplication())))
        }
        SessionFactory().createSession(Country.IN, storage).saveSession(session)
        storage.flush()
    }

    @Test
    fun sessionOfThisAppIsReadBackAsALegacySessionOverContentUri() {
        AppConfig.defaultCountryCode = "in"
        AppConfig.testMode = false
        // The provider answers under the authority a sibling app asks for India.
        Robolectric.buildContentProvider(SessionContentProvider::class.java).create("com.delivery.india.client.session")

        saveSession("session-1")
        assertEquals(LegacySession(Country.IN, "session-1"), SessionContentProvider.sessionsFor(Country.IN).blockingGet())
        // No app answers for Mexico: nothing to import.
        assertNull(SessionContentProvider.sessionsFor(Country.MX).blockingGet())
    }
}
