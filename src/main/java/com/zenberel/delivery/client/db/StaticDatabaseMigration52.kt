package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

/**
 * Migration step to schema version 52 for RoomSyveVia.
 */
@Suppress("ClassName")
internal object StaticDatabaseMigration52 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // Adds nullable maxWeightKg and defaultWeightKg to RoomSyveVia, and rows kept from
        // version 51 get null in both.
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
                "`stubBannerBadgeApiTemplate` TEXT," +
                "`defaultWeightKg` INTEGER, " +
                "`maxWeightKg` INTEGER, " +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "maxWeightKg" to null,
            "defaultWeightKg" to null
        )
    }
}
