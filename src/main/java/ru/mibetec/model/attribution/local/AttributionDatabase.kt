/*
 * Defines the Room database that stores Attribution records at schema version 2, with converters
 * for the install time and source fields. The companion builds the database under a name chosen by
 * the caller and registers the single 1-to-2 migration, so Room upgrades an existing version 1
 * file in place instead of failing for lack of a migration path.
 */
package ru.mibetec.model.attribution.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.model.room.AbstractRoomDaoProvider
import app.model.room.AppReportPresenterModule
import converters.DateTimeConverter

@Database(
    entities = [
        Attribution::class
    ],
    version = 2,
    exportSchema = false
)
@TypeConverters(
    DateTimeConverter::class,
    AttributionSourceConverter::class
)
abstract class AttributionDatabase : RoomDatabase() {

    abstract fun attributionDao(): AttributionDao

    inner class Wrapper : AbstractRoomDaoProvider(this@AttributionDatabase), AppReportPresenterModule

    val wrapper = Wrapper()

    companion object {
        // Version 2 drops attribution records that came from AppsFlyer
        private val migration = buildMigration(1, 2) { database ->
            database.execSQL("DELETE FROM Attribution WHERE attributionSource = 'APPSFLYER'")
        }

        fun getMigration() = migration

        // Wraps a lambda as a Room Migration between the two versions; crossinline is required
        // because the lambda is called inside the anonymous object's migrate method, not directly
        // in the inline body.
        private inline fun buildMigration(
            startVersion: Int,
            endVersion: Int,
            crossinline onMigration: (SupportSQLiteDatabase) -> Unit
        ): Migration {
            return object : Migration(startVersion, endVersion) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    onMigration(database)
                }
            }
        }

        fun buildDatabase(context: Context, databaseName: String): AttributionDatabase {
            return Room.databaseBuilder(context, AttributionDatabase::class.java, databaseName)
                .addMigrations(getMigration())
                .build()
        }
    }
}
