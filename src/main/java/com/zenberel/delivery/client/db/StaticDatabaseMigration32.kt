/*
 * Gives addColumns the AppServerConfig name, a CREATE statement and a value for one added column,
 * maxContactlessDeliveryInsuranceAmount, which sits right after maxInsuranceAmount. The statement
 * already holds minTimeBetweenClientAddDeviceTokenSeconds from migration 31. It therefore
 * describes the table only as migration 31 leaves it, and this step has to run after 31.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

internal object StaticDatabaseMigration32 : Function1<SupportSQLiteDatabase, Unit> {

    override fun invoke(migration: SupportSQLiteDatabase) {
        // The added column is INTEGER NOT NULL, so any row already in the table needs a non-null
        // value in it. The pair supplies 0, and every such row gets that same value.
        migration.addColumns(
            "AppServerConfig",
            "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minBalanceAmountForCreatingBuyout` TEXT, `isOrderPointApartmentNumberRequired` INTEGER NOT NULL, `clientOrdersManualRefreshIntervalMilliseconds` INTEGER NOT NULL, `minTimeBetweenClientAddDeviceTokenSeconds` INTEGER NOT NULL, `eulaUrl` TEXT NOT NULL, `privacyPolicyUrl` TEXT NOT NULL, `isLegacyClientPaymentTypeEnabled` INTEGER NOT NULL, `maxInsuranceAmount` INTEGER NOT NULL, `maxContactlessDeliveryInsuranceAmount` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)",
            "maxContactlessDeliveryInsuranceAmount" to 0,
        )
    }
}
