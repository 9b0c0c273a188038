/*
 * Rebuilds AppServerConfig and its three child tables, HyperlocalTariff, Tariff and SameDayTariff,
 * in one pass. All four are dropped first, so each must already exist and all their rows are lost.
 * The parent is then created, followed by each child with its parentId index. AppServerConfig
 * gains the geocoding columns isApiBasedReverseGeocodingEnabled, isApiBasedDirectGeocodingEnabled
 * and minAddressLenghtForGeocode, all NOT NULL.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object StaticDatabaseMigration19 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL("DROP TABLE `AppServerConfig`")
        migration.execSQL("DROP TABLE `HyperlocalTariff`")
        migration.execSQL("DROP TABLE `SameDayTariff`")
        migration.execSQL("DROP TABLE `Tariff`")
        // The three geocoding columns sit between isBankCardRequiredForClientBuyout and
        // isAsapFormThermalBoxCheckboxEnabled. The table is created empty, so their NOT NULL
        // constraint needs no default here.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)")
        // HyperlocalTariff gets the same layout that the previous schema step created.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `HyperlocalTariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `isBannerAvailable` INTEGER NOT NULL, `isThermoboxCheckboxEnabled` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_HyperlocalTariff_parentId` ON `HyperlocalTariff` (`parentId`)")
        // Tariff keeps money amounts such as namedRecipientSmsNotificationFee as TEXT. Unlike
        // SameDayTariff, all of its value columns are NOT NULL.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `Tariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `maxTotalWeightKg` INTEGER NOT NULL, `namedRecipientSmsNotificationFee` TEXT NOT NULL, `isContactlessDeliveryEnabled` INTEGER NOT NULL, `maxContactlessDeliveryInsuranceAmount` TEXT NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_Tariff_parentId` ON `Tariff` (`parentId`)")
        // SameDayTariff stores insurancePercent as REAL and amounts as TEXT. Its three flags are
        // NOT NULL, while the insurance, interval and contactless amount columns accept NULL.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `SameDayTariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `isAvailableRightNow` INTEGER NOT NULL, `maxInsuranceAmount` TEXT, `insurancePercent` REAL, `insurancePerAddressAmount` TEXT, `deliveryIntervalHours` INTEGER, `isContactlessDeliveryEnabled` INTEGER NOT NULL, `maxContactlessDeliveryInsuranceAmount` TEXT, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Like the other parentId indexes, this one keeps cascade deletes from the parent from
        // scanning the whole child table.
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_SameDayTariff_parentId` ON `SameDayTariff` (`parentId`)")
    }
}
