/*
 * Adapts a plain function into a Room Migration for one version range, so each step can be written
 * as a lambda or a Function1 object.
 */
package com.zenberel.delivery.client.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Wrapper for migration.
 */
internal class MigrationCallback(
    startVersion: Int,
    endVersion: Int,
    private val callback: (SupportSQLiteDatabase) -> Unit
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        callback(database)
    }
}
