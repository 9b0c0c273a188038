/*
 * Runs no SQL, so applying this step leaves every table, row and index as it was.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName")
internal object StaticDatabaseMigration54 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // Эта версия не меняет схему
    }
}
