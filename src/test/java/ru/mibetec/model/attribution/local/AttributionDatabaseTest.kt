/*
 * Runs the attribution Room database. An insert replaces the row with the same source, a lookup of
 * an absent source gives null, and the wrapper refuses types that are not DAOs. Opening a version
 * 1 file built by hand migrates it and keeps only the ADJUST row. offMain runs each test body on a
 * worker thread and rethrows its failure on the test thread, so failed assertions still fail the
 * test.
 */
package ru.mibetec.model.attribution.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.model.room.AppReportPresenterModule
import org.robolectric.RuntimeEnvironment
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttributionDatabaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    // Room refuses this database on the main thread, as the app never uses it there.
    private fun offMain(block: () -> Unit) {
        // Set by the worker thread; join guarantees the write is visible before it is read here.
        var failure: Throwable? = null
        Thread { try { block() } catch (t: Throwable) { failure = t } }.apply { start(); join() }
        failure?.let { throw it }
    }

    @Test
    fun insertReplacesRowOfSameSource() = offMain {
        val database = AttributionDatabase.buildDatabase(context, "attribution-test")
        val registry: AppReportPresenterModule = database.wrapper
        val dao = registry.getService(AttributionDao::class.java)
        // One fixed instant for both rows, so the expected row compares equal.
        val installed = DateTime(1_700_000_000_000L)
        dao.insert(Attribution(AttributionSource.ADJUST, "organic", null, installed))
        // Same primary key as the row above, so this insert replaces it rather than adding a
        // second row.
        dao.insert(Attribution(AttributionSource.ADJUST, "ads", "spring", installed))

        assertEquals(listOf(Attribution(AttributionSource.ADJUST, "ads", "spring", installed)), dao.getAll())
        assertNull(dao.findBySource(AttributionSource.UNKNOWN))
        // String is no DAO of this database, so the wrapper throws.
        assertThrows(RuntimeException::class.java) { registry.getService(String::class.java) }
        database.close()
    }

    @Test
    fun upgradeFromVersionOneDropsAppsFlyerRows() = offMain {
        val file = context.getDatabasePath("attribution-v1")
        // The databases directory may not exist yet for a file created by hand.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // A version 1 schema with attributionSource as the primary key, holding one APPSFLYER
            // row and one ADJUST row.
            execSQL("CREATE TABLE `Attribution` (`attributionSource` TEXT NOT NULL, `mediaSource` TEXT NOT NULL, `campaign` TEXT, `installTime` INTEGER NOT NULL, PRIMARY KEY(`attributionSource`))")
            execSQL("INSERT INTO Attribution VALUES ('APPSFLYER', 'x', NULL, 1), ('ADJUST', 'y', NULL, 2)")
            // Setting the file's version to 1 makes Room migrate from 1 when it opens the file
            // below.
            version = 1
            close()
        }

        val database = AttributionDatabase.buildDatabase(context, "attribution-v1")
        // Only the ADJUST row survives the upgrade.
        val sources = database.attributionDao().getAll().map { it.attributionSource }
        assertEquals(listOf(AttributionSource.ADJUST), sources)
        database.close()
    }
}
