/*
 * Checks that translations are fetched from the backend into the static database, and that a later
 * provider asks only for changes. Each call to translations() builds a fresh provider from the
 * module over the same api and database, so a later instance sees what an earlier one stored. The
 * test runs one update and reads a stored value. It then builds another provider, updates again,
 * and inspects the query field the backend last received for translations.
 */
package ru.mibetec.base.translations

import app.translations.StatusFormatter
import clock.DefaultClock
import com.zenberel.delivery.client.db.StaticDatabase
import dateformat.DateTimeJsonFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.model.SignedInApis

/** F11: backend translations synced into the static database, then asked for changes only. */
@RunWith(RobolectricTestRunner::class)
class TranslationsProviderTest {
    private val apis = SignedInApis()
    private val database = StaticDatabase.buildDatabase(RuntimeEnvironment.getApplication(), "static-translations-test")

    private fun translations() =
        TranslationsModule().provide(RuntimeEnvironment.getApplication(), apis, database.wrapper, DefaultClock)

    @After
    fun tearDown() {
        database.close()
        apis.backend.stop()
    }

    @Test
    fun translationsComeFromTheServerThenOnlyChanges() {
        val first = translations().translationsResource.update().blockingGet()
        assertEquals("New", translations().translations.first { it.code == "order_status_new" }.value)

        // A later start asks only for what changed since the stored time of the last sync.
        val translations = translations()
        translations.translationsResource.update().blockingGet()
        val since = apis.backend.received("translations").last()["updated_from_datetime"].asString
        // The expected since-time is the stored update time minus five minutes, so a sync stored
        // at 12:00 makes the next one ask for changes from 11:55.
        assertEquals(DateTimeJsonFormat.format(first.state.updatedAt!!.minusMinutes(5)), since)
        assertEquals("New", StatusFormatter(translations, RuntimeEnvironment.getApplication(), Locale.ENGLISH).findTranslation("order_status_new"))
    }
}
