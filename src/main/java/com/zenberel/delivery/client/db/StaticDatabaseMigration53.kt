/*
 * Drops RoomSyveVia and recreates it with exactly the column list the version 52 step builds, so
 * the table's shape is unchanged and it starts with no rows.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration step to schema version 53, which discards all RoomSyveVia rows.
 */
@Suppress("ClassName")
internal object StaticDatabaseMigration53 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // There is no IF EXISTS, so this step requires RoomSyveVia to be present; on a database
        // without it, execSQL throws.
        migration.execSQL("DROP TABLE `RoomSyveVia`")

        migration.execSQL(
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
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
        )
    }
}
