package com.zenberel.delivery.client.db

import l2.g_2

/**
 * Migration step to schema version 53, which discards all RoomSyveVia rows.
 */
@Suppress("ClassName")
internal object StaticDatabaseMigration53 : (g_2) -> Unit {
    override fun invoke(migration: g_2) {
        // A plain DROP with no IF EXISTS, so the step fails if the table is absent. Every stored
        // row is lost here.
        migration.t("DROP TABLE `RoomSyveVia`")

        // Recreated with the same column set as version 52, so only the data is reset, not the
        // layout.
        migration.t(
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
