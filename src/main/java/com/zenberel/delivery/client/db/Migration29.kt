/*
 * Adds the isLegacyClientPaymentTypeEnabled column to AppServerConfig through addColumns, passing
 * the full target schema and the new column paired with the value 1. The schema keeps out
 * minPrices_duringDayMinPrice, which Migration27 removed, and places the new INTEGER NOT NULL
 * column after privacyPolicyUrl.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns
import kotlin.Function1

object Migration29 : Function1<SupportSQLiteDatabase, Unit> {
    /**
     * Flags are stored in INTEGER columns, and here the flag is paired with the Int 1, whereas
     * Migration23 pairs its flag with Kotlin false. Kotlin allows the trailing comma after the
     * pair, and it adds no argument.
     */
    override fun invoke(database: SupportSQLiteDatabase){
        // AppServerConfig
        database.addColumns(
            "AppServerConfig",
            "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minBalanceAmountForCreatingBuyout` TEXT, `isOrderPointApartmentNumberRequired` INTEGER NOT NULL, `clientOrdersManualRefreshIntervalMilliseconds` INTEGER NOT NULL, `eulaUrl` TEXT NOT NULL, `privacyPolicyUrl` TEXT NOT NULL, `isLegacyClientPaymentTypeEnabled` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)",
            "isLegacyClientPaymentTypeEnabled" to 1,
        )
    }
}
