/*
 * Replaces AppServerConfig with an empty table of the layout below, then adds two child tables
 * beneath it. SameDayTariff rows refer to an AppServerConfig id, and SameDayWeightFeeSettings rows
 * refer to a SameDayTariff id. Both links are foreign keys with ON DELETE CASCADE, so with
 * enforcement on, deleting a config row removes its tariffs and, through them, their weight
 * settings. Each child gets a parentId index right after its table is created.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName")
internal object StaticDatabaseMigration6 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // There is no IF EXISTS, so AppServerConfig must already exist or execSQL throws; its
        // stored rows are lost.
        migration.execSQL("DROP TABLE `AppServerConfig`")
        migration.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` " +
            "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, " +
            "`isOrderStoreToGoEnabled` INTEGER NOT NULL, " +
            "`currentRegionId` INTEGER NOT NULL, " +
            "`appMinVersion` TEXT, " +
            "`requiredAppVersion` TEXT, " +
            "`isBuyoutAllowed` INTEGER NOT NULL, " +
            "`isShowFlagSendMeSms` INTEGER NOT NULL, " +
            "`defaultValueFlagSendMeSms` INTEGER NOT NULL, " +
            "`isShowFlagSendSmsToRecipient` INTEGER NOT NULL, " +
            "`defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, " +
            "`maxPointTakingAmount` TEXT, " +
            "`minPrices_standardMinPrice` TEXT, " +
            "`minPrices_asapMinPrice` TEXT, " +
            "`minPrices_sameDayMinPrice` TEXT)")

        // Настройки тарифа Same-Day
        migration.execSQL("CREATE TABLE IF NOT EXISTS `SameDayTariff` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`parentId` INTEGER NOT NULL, " +
            "`isAvailable` INTEGER NOT NULL, " +
            "`maxInsuranceAmount` TEXT, " +
            "`insurancePercent` REAL, " +
            "`insurancePerAddressAmount` TEXT, " +
            "`deliveryIntervalHours` INTEGER, " +
            "FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexing parentId lets SQLite find a config's tariffs, including the rows to cascade on
        // delete, without scanning the whole table.
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_SameDayTariff_parentId` ON `SameDayTariff` (`parentId`)")

        // WeightFeeSettings для тарифа Same-Day
        migration.execSQL("CREATE TABLE IF NOT EXISTS `SameDayWeightFeeSettings` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`parentId` INTEGER NOT NULL, " +
            "`defaultWeightKg` INTEGER NOT NULL, " +
            "`maxWeightKg` INTEGER NOT NULL, " +
            "`isDefault` INTEGER NOT NULL, " +
            "FOREIGN KEY(`parentId`) REFERENCES `SameDayTariff`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_SameDayWeightFeeSettings_parentId` ON `SameDayWeightFeeSettings` (`parentId`)")
    }
}
