/*
 * Adds the clientOrdersManualRefreshIntervalMilliseconds column to AppServerConfig through the
 * addColumns helper. The CREATE statement passed is the full target schema: the columns from
 * Migration23's statement, plus the new INTEGER NOT NULL column placed after
 * isOrderPointApartmentNumberRequired.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns
import kotlin.Function1

/**
 * A stateless object typed as Function1, so it runs when called with the database.
 */
object Migration24 : Function1<SupportSQLiteDatabase, Unit> {
    /**
     * The new column is declared NOT NULL, so it is paired with the non-null Int 0 rather than
     * null; the unit is milliseconds, as the column name says.
     */
    override fun invoke(database: SupportSQLiteDatabase){
        // AppServerConfig
        database.addColumns(
            "AppServerConfig",
            "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minBalanceAmountForCreatingBuyout` TEXT, `isOrderPointApartmentNumberRequired` INTEGER NOT NULL, `clientOrdersManualRefreshIntervalMilliseconds` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)",
            "clientOrdersManualRefreshIntervalMilliseconds" to 0
        )
    }
}
