/*
 * Rebuilds Tariff and then AppServerConfig as empty tables. Tariff now holds maxTotalWeightKg and
 * a NOT NULL namedRecipientSmsNotificationFee under a cascading link to AppServerConfig.
 * AppServerConfig gains the nullable senderNameForRecipientsMaxStringLength next to the columns
 * the version 6 step gave it.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName")
internal object StaticDatabaseMigration8 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // There is no IF EXISTS, so Tariff must exist; its rows and its parentId index go with it.
        migration.execSQL("DROP TABLE `Tariff`")

        //Tariff
        migration.execSQL("CREATE TABLE IF NOT EXISTS `Tariff` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`parentId` INTEGER NOT NULL, " +
            "`maxTotalWeightKg` INTEGER NOT NULL, " +
            "`namedRecipientSmsNotificationFee` TEXT NOT NULL, " +
            "FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_Tariff_parentId` ON `Tariff` (`parentId`)")

        // With foreign-key enforcement on, SQLite's implicit delete during DROP TABLE cascades to
        // the child rows in Tariff and SameDayTariff.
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
            "`senderNameForRecipientsMaxStringLength` INTEGER, " +
            "`maxPointTakingAmount` TEXT, " +
            "`minPrices_standardMinPrice` TEXT, " +
            "`minPrices_asapMinPrice` TEXT, " +
            "`minPrices_sameDayMinPrice` TEXT)")
    }
}
