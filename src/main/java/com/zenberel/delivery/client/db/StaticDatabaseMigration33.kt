/*
 * Gives addColumns the AppServerConfig name, the table's CREATE statement and a value for the new
 * allowedPointMoneyOperationTypes column, a TEXT NOT NULL field placed after
 * maxContactlessDeliveryInsuranceAmount. The statement already contains the columns added by
 * migrations 31 and 32. It matches the table only after both have run, so these three steps must
 * execute in order.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

internal object StaticDatabaseMigration33 : Function1<SupportSQLiteDatabase, Unit> {

    override fun invoke(migration: SupportSQLiteDatabase) {
        // A TEXT NOT NULL column needs a non-null value in each existing row. Because the column
        // type is TEXT, the value paired with it is a string, not a number as in the earlier
        // migrations.
        migration.addColumns(
            "AppServerConfig",
            "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minBalanceAmountForCreatingBuyout` TEXT, `isOrderPointApartmentNumberRequired` INTEGER NOT NULL, `clientOrdersManualRefreshIntervalMilliseconds` INTEGER NOT NULL, `minTimeBetweenClientAddDeviceTokenSeconds` INTEGER NOT NULL, `eulaUrl` TEXT NOT NULL, `privacyPolicyUrl` TEXT NOT NULL, `isLegacyClientPaymentTypeEnabled` INTEGER NOT NULL, `maxInsuranceAmount` INTEGER NOT NULL, `maxContactlessDeliveryInsuranceAmount` INTEGER NOT NULL, `allowedPointMoneyOperationTypes` TEXT NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)",
            "allowedPointMoneyOperationTypes" to "",
        )
    }
}
