/*
 * Adds the non-null `isOverSizedItem` column to `ComposeOrderFormRecord`, paired with false, by
 * handing a helper the table name and the full target schema.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

object UserDatabaseMigration26 : (SupportSQLiteDatabase) -> Unit {
    /**
     * Nothing here checks the current schema version, so the caller decides when this step runs.
     */
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The statement equals the one in the previous `ComposeOrderFormRecord` step plus
        // `isOverSizedItem INTEGER NOT NULL` at the end. Each of these schema strings therefore
        // builds on the one before it, and the steps are written to run in version order.
        migration.addColumns(
            "ComposeOrderFormRecord",
            "CREATE TABLE IF NOT EXISTS `ComposeOrderFormRecord` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `origin` TEXT NOT NULL, `referenceOrderId` INTEGER, `lastUpdate` INTEGER NOT NULL, `fillingId` TEXT NOT NULL, `orderId` TEXT, `formType` TEXT NOT NULL, `vehicleTypeId` INTEGER NOT NULL, `hyperLocalVehicleTypeId` INTEGER NOT NULL, `isCustomWeightChangedByUser` INTEGER NOT NULL, `totalWeight` INTEGER, `isMatterChangedByUser` INTEGER NOT NULL, `matter` TEXT, `isCargoDimensionsChangedByUser` INTEGER NOT NULL, `cargoDimensions` TEXT, `promoCode` TEXT, `unverifiedPromoCode` TEXT, `isInsuranceChangedByUser` INTEGER NOT NULL, `insurance` TEXT, `insuranceTemplateCode` TEXT, `maxInsurance` TEXT, `backPaymentInfo` TEXT, `paymentType` TEXT, `isPaymentTypeChangedByUser` INTEGER NOT NULL, `bankCardId` INTEGER, `isRouteOptimized` INTEGER NOT NULL, `optimizedRoute` TEXT NOT NULL, `isClientPhoneChangedByUser` INTEGER NOT NULL, `clientPhone` TEXT, `isSmsNotificationEnabled` INTEGER NOT NULL, `isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, `isDoorToDoorEnabled` INTEGER, `isMotoboxRequired` INTEGER NOT NULL, `isLoadingRequired` INTEGER NOT NULL, `isThermoboxRequired` INTEGER NOT NULL, `isOverSizedItem` INTEGER NOT NULL)",
            *arrayOf(
                "isOverSizedItem" to false
            )
        )
    }
}
