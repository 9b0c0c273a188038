package com.zenberel.delivery.client.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.Function1

// Migration that hands the database to the given block.
class StaticDatabaseMigration(minVersion: Int, maxVersion: Int, private val block: Function1<SupportSQLiteDatabase, Unit>) : Migration(minVersion, maxVersion) {

    /**
     * Runs the block with the database; the version range stays with the Migration base class.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        block(db)
    }
}
