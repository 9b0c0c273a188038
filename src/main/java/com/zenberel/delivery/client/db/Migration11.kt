/*
 * Adds the insuranceTemplateCode column to ComposeOrderFormRecord through the shared addColumns
 * helper. The helper receives the table name, the table's complete definition and the column to
 * add.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

internal object Migration11 : (SupportSQLiteDatabase) -> Unit {

    override fun invoke(migrationTool: SupportSQLiteDatabase) {
        // The definition passed here lists insuranceTemplateCode as a nullable TEXT column, which
        // fits the null paired with its name. Only that one column is named in the pairs, even
        // though the definition also contains other columns such as hyperLocalVehicleTypeId and
        // isThermoboxRequired. Keep the definition string and the pair list consistent when
        // editing either.
        migrationTool.addColumns(
            "ComposeOrderFormRecord",
            "CREATE TABLE IF NOT EXISTS `ComposeOrderFormRecord` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `origin` TEXT NOT NULL, " +
                "`referenceOrderId` INTEGER, `lastUpdate` INTEGER NOT NULL, `orderId` TEXT, `formType` TEXT NOT NULL, " +
                "`vehicleTypeId` INTEGER NOT NULL, `hyperLocalVehicleTypeId` INTEGER NOT NULL, " +
                "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                "`totalWeight` INTEGER, `isMatterChangedByUser` INTEGER NOT NULL, `matter` TEXT, " +
                "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, `cargoDimensions` TEXT, " +
                "`promoCode` TEXT, `unverifiedPromoCode` TEXT, " +
                "`isInsuranceChangedByUser` INTEGER NOT NULL, `insurance` TEXT, `insuranceTemplateCode` TEXT, " +
                "`maxInsurance` TEXT, `backPaymentInfo` TEXT, `paymentType` TEXT, `bankCardId` INTEGER, " +
                "`isRouteOptimized` INTEGER NOT NULL, `optimizedRoute` TEXT NOT NULL, `isClientPhoneChangedByUser` INTEGER NOT NULL, `clientPhone` TEXT, " +
                "`isSmsNotificationEnabled` INTEGER NOT NULL, `isRecipientsSmsNotificationsEnabled` INTEGER NOT " +
                "NULL, `isDoorToDoorEnabled` INTEGER NOT NULL, `isMotoboxRequired` INTEGER NOT NULL, " +
                "`isLoadingRequired` INTEGER NOT NULL, `isThermoboxRequired` INTEGER NOT NULL)",
            "insuranceTemplateCode" to null
        )
    }
}
