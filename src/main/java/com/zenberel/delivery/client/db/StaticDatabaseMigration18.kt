/*
 * Rebuilds AppServerConfig with the new isAsapFormThermalBoxCheckboxEnabled column, and rebuilds
 * its child table HyperlocalTariff. Both tables are dropped first, so each must exist and all
 * their rows are lost. They are then created parent first, child second.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object StaticDatabaseMigration18 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL("DROP TABLE `AppServerConfig`")
        migration.execSQL("DROP TABLE `HyperlocalTariff`")
        migration.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)")
        // Each HyperlocalTariff row belongs to one AppServerConfig row through parentId. Deleting
        // that parent row deletes its tariff rows too.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `HyperlocalTariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `isBannerAvailable` INTEGER NOT NULL, `isThermoboxCheckboxEnabled` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // SQLite does not index foreign key columns on its own. This index lets lookups by
        // parentId, including cascade deletes, avoid scanning the whole table.
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_HyperlocalTariff_parentId` ON `HyperlocalTariff` (`parentId`)")
    }
}
