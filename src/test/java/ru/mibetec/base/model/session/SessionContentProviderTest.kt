/*
 * Tests SessionContentProvider with HolderApp as the Application. A session saved for the chosen
 * country is read back through sessionsFor as a LegacySession. A country with no answering app
 * gives null. A provider running in a country with no saved session returns an empty cursor. runIn
 * sets AppConfig to the global build and stores the selected country before any provider is
 * created.
 */
package ru.mibetec.base.model.session

import android.net.Uri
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
import ru.mibetec.base.model.country.CountryProviderFactory
import ru.mibetec.base.storage.StorageModule

/** The application as far as the content provider needs it: the context holder, injecting nothing. */
class HolderApp : AppContextHolder() {
    /**
     * The injector injects nothing, and onCreate skips the superclass's onCreate, so nothing
     * beyond the context holder is set up.
     */
    override fun createComponent() = AndroidInjector<AppContextHolder> { }
    override fun onCreate() {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = HolderApp::class)
class SessionContentProviderTest {

    private fun storage() = StorageModule().run {
        provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(RuntimeEnvironment.getApplication())))
    }

    private fun saveSession(session: String) {
        val storage = storage()
        // The session is always saved under Country.IN, whichever country runIn chose.
        SessionFactory().createSession(Country.IN, storage).saveSession(session)
        // flush persists the write before storage is built again by the provider or by
        // sessionsFor.
        storage.flush()
    }

    /** The global build (no default country, a session per country) runs in the country chosen earlier. */
    private fun runIn(country: Country) {
        AppConfig.region = "global"
        AppConfig.defaultCountryCode = ""
        // The selected country is written through a provider on new storage, so the provider
        // created later reads it back from the file.
        CountryProviderFactory().createProvider(storage()).selectedCountry = country
        CountryProviderFactory().createProvider(storage())
    }

    @Test
    fun sessionOfThisAppIsReadBackAsALegacySessionOverContentUri() {
        runIn(Country.IN)
        AppConfig.testMode = false
        // The provider answers under the authority a sibling app asks for India.
        Robolectric.buildContentProvider(SessionContentProvider::class.java).create("com.delivery.india.client.session")

        saveSession("session-1")
        // The session saved for Country.IN comes back through the content URI as a LegacySession
        // carrying that country.
        assertEquals(LegacySession(Country.IN, "session-1"), SessionContentProvider.sessionsFor(Country.IN).blockingGet())
        // No app answers for Mexico: nothing to import.
        assertNull(SessionContentProvider.sessionsFor(Country.MX).blockingGet())
    }

    @Test
    fun aCountryWithoutASessionAnswersAnEmptyCursor() {
        runIn(Country.TR)
        saveSession("session-1")
        // Built without an authority, unlike the first test.
        val provider = Robolectric.buildContentProvider(SessionContentProvider::class.java).create().get()
        // The selected country is TR while the only session was saved for IN, so the cursor has no
        // rows. use closes the cursor after counting.
        assertEquals(0, provider.query(Uri.EMPTY, null, null, null, null)!!.use { it.count })
    }
}
