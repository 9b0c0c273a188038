package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

/**
 * Migration step to schema version 51 for RoomSyveVia.
 */
@Suppress("ClassName")
internal object StaticDatabaseMigration51 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // Rebuilds RoomSyveVia with the nullable weightFeeSettings column, and existing rows
        // get null for it.
        migration.addColumns(
            "RoomSyveVia",
            "CREATE TABLE IF NOT EXISTS `RoomSyveVia` (" +
                "`formType` TEXT NOT NULL, " +
                "`availability` TEXT NOT NULL, " +
                "`isInsuranceVisible` INTEGER NOT NULL, " +
                "`vehicleTypes` TEXT, " +
                " `weightFeeSettings` TEXT, " +
                "`stubBannerTitleApiTemplate` TEXT, " +
                "`stubBannerTextApiTemplate` TEXT, " +
                "`stubBannerBadgeApiTemplate` TEXT, " +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "weightFeeSettings" to null
        )
    }
}
