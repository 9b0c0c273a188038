/*
 * Adds `newVehicleTypeId` to `ComposeOrderFormRecord`; it sits right after `formType` in the
 * target schema and is paired with 0.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

object UserDatabaseMigration30 : (SupportSQLiteDatabase) -> Unit {
    /**
     * The object holds no state, so every call passes the helper identical arguments.
     */
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The statement is the previous `ComposeOrderFormRecord` schema, including
        // `selectedPaymentTypes` from the step before, plus the new INTEGER NOT NULL column, which
        // is why its pair carries 0 rather than null. `vehicleTypeId`, `hyperLocalVehicleTypeId`
        // and `truckVehicleTypeId` remain alongside it.
        migration.addColumns(
            "ComposeOrderFormRecord",
            "CREATE TABLE IF NOT EXISTS `ComposeOrderFormRecord` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `origin` TEXT NOT NULL, `referenceOrderId` INTEGER, `lastUpdate` INTEGER NOT NULL, `fillingId` TEXT NOT NULL, `orderId` TEXT, `formType` TEXT NOT NULL, `newVehicleTypeId` INTEGER NOT NULL, `vehicleTypeId` INTEGER NOT NULL, `hyperLocalVehicleTypeId` INTEGER NOT NULL, `truckVehicleTypeId` INTEGER NOT NULL, `isCustomWeightChangedByUser` INTEGER NOT NULL, `totalWeight` INTEGER, `isMatterChangedByUser` INTEGER NOT NULL, `matter` TEXT, `isCargoDimensionsChangedByUser` INTEGER NOT NULL, `cargoDimensions` TEXT, `promoCode` TEXT, `unverifiedPromoCode` TEXT, `isInsuranceChangedByUser` INTEGER NOT NULL, `insurance` TEXT, `insuranceTemplateCode` TEXT, `maxInsurance` TEXT, `backPaymentInfo` TEXT, `paymentType` TEXT, `selectedPaymentTypes` TEXT, `isPaymentTypeChangedByUser` INTEGER NOT NULL, `bankCardId` INTEGER, `isRouteOptimized` INTEGER NOT NULL, `optimizedRoute` TEXT NOT NULL, `isClientPhoneChangedByUser` INTEGER NOT NULL, `clientPhone` TEXT, `isSmsNotificationEnabled` INTEGER NOT NULL, `isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, `isDoorToDoorEnabled` INTEGER, `isMotoboxRequired` INTEGER NOT NULL, `isLoadingRequired` INTEGER NOT NULL, `isThermoboxRequired` INTEGER NOT NULL, `isOverSizedItem` INTEGER NOT NULL)",
            *arrayOf(
                "newVehicleTypeId" to 0
            )
        )
    }
}
