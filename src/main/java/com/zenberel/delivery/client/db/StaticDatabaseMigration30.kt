/*
 * Replaces the AppServerConfig table with an empty one whose columns are set by the CREATE
 * statement below, so no config rows survive this step. The object is a Function1 over
 * SupportSQLiteDatabase, and the migration runs by invoking it with the open database.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object StaticDatabaseMigration30 : Function1<SupportSQLiteDatabase, Unit> {

    override fun invoke(migration: SupportSQLiteDatabase) {
        // DROP TABLE has no IF EXISTS, so this step needs the table to be present; otherwise
        // SQLite raises an error.
        migration.execSQL("DROP TABLE `AppServerConfig`")
        // The NOT NULL columns have no DEFAULT, so every later insert must supply a value for each
        // of them.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minBalanceAmountForCreatingBuyout` TEXT, `isOrderPointApartmentNumberRequired` INTEGER NOT NULL, `clientOrdersManualRefreshIntervalMilliseconds` INTEGER NOT NULL, `eulaUrl` TEXT NOT NULL, `privacyPolicyUrl` TEXT NOT NULL, `isLegacyClientPaymentTypeEnabled` INTEGER NOT NULL, `maxInsuranceAmount` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)")
    }
}
