/*
 * Rebuilds two tables by dropping and recreating them. AppServerConfig loses the maxBuyoutAmount
 * column, and Region is created with its current layout, keyed by regionId. Both tables come back
 * empty, and each DROP requires its table to exist.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object StaticDatabaseMigration17 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL("DROP TABLE `AppServerConfig`")
        migration.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)")
        // Region uses regionId itself as its primary key instead of an AUTOINCREMENT id, so each
        // regionId can appear only once. The timezone name, map centre and zoom columns accept
        // NULL.
        migration.execSQL("DROP TABLE `Region`")
        migration.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`regionId` INTEGER NOT NULL, `regionName` TEXT NOT NULL, `timezoneOffsetSeconds` INTEGER NOT NULL, `timezoneName` TEXT, `mapCenterLat` REAL, `mapCenterLng` REAL, `initialZoom` INTEGER, PRIMARY KEY(`regionId`))")
    }
}
