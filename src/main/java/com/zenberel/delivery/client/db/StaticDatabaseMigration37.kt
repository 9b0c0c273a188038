/*
 * Calls addColumns with the RoomSyveVia name, a CREATE statement that lists isInsuranceVisible
 * before id, and false as the value for that column.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

/**
 * Migration to schema 37. Adds isInsuranceVisible to RoomSyveVia, keeping existing rows.
 */
internal object StaticDatabaseMigration37 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The column is INTEGER NOT NULL, so any existing row needs a non-null value in it.
        migration.addColumns(
            "RoomSyveVia",
            "CREATE TABLE IF NOT EXISTS `RoomSyveVia` (`formType` TEXT NOT NULL, `availability` TEXT NOT NULL, `isInsuranceVisible` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "isInsuranceVisible" to false
        )
    }
}
