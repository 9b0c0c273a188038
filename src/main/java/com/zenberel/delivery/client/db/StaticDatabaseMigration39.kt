/*
 * Calls addColumns with the RoomSyveVia name, a CREATE statement that still holds
 * isInsuranceVisible from migration 37, and null for both template columns. The statement fits the
 * table only after migration 37 has run.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

/**
 * Migration to schema 39. Adds two nullable template columns to RoomSyveVia.
 */
internal object StaticDatabaseMigration39 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // Both new columns are nullable TEXT, so null is an allowed value for existing rows.
        migration.addColumns(
            "RoomSyveVia",
            "CREATE TABLE IF NOT EXISTS `RoomSyveVia` (`formType` TEXT NOT NULL, `availability` TEXT NOT NULL, `isInsuranceVisible` INTEGER NOT NULL, `stubBannerTitleApiTemplate` TEXT, `stubBannerTextApiTemplate` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "stubBannerTitleApiTemplate" to null,
            "stubBannerTextApiTemplate" to null
        )
    }
}
