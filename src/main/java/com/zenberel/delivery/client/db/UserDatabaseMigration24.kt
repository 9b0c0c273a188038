/*
 * Adds `isPaymentTypeChangedByUser` to `ComposeOrderFormRecord` by passing a helper the table
 * name, the complete schema the table must have afterwards, and the new column paired with false.
 * The other column-adding migrations in this package use the same call shape and differ mostly in
 * the table, the statement and the pairs.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

object UserDatabaseMigration24 : (SupportSQLiteDatabase) -> Unit {
    /**
     * The parameter is the database being upgraded, despite its name.
     */
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The statement declares the new column INTEGER NOT NULL, so its pair carries a non-null
        // value. The statement lacks `isOverSizedItem` and `truckVehicleTypeId`, which later steps
        // add, so it describes the table exactly as it stands after this step.
        migration.addColumns(
            "ComposeOrderFormRecord",
            "CREATE TABLE IF NOT EXISTS `ComposeOrderFormRecord` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `origin` TEXT NOT NULL, `referenceOrderId` INTEGER, `lastUpdate` INTEGER NOT NULL, `fillingId` TEXT NOT NULL, `orderId` TEXT, `formType` TEXT NOT NULL, `vehicleTypeId` INTEGER NOT NULL, `hyperLocalVehicleTypeId` INTEGER NOT NULL, `isCustomWeightChangedByUser` INTEGER NOT NULL, `totalWeight` INTEGER, `isMatterChangedByUser` INTEGER NOT NULL, `matter` TEXT, `isCargoDimensionsChangedByUser` INTEGER NOT NULL, `cargoDimensions` TEXT, `promoCode` TEXT, `unverifiedPromoCode` TEXT, `isInsuranceChangedByUser` INTEGER NOT NULL, `insurance` TEXT, `insuranceTemplateCode` TEXT, `maxInsurance` TEXT, `backPaymentInfo` TEXT, `paymentType` TEXT, `isPaymentTypeChangedByUser` INTEGER NOT NULL, `bankCardId` INTEGER, `isRouteOptimized` INTEGER NOT NULL, `optimizedRoute` TEXT NOT NULL, `isClientPhoneChangedByUser` INTEGER NOT NULL, `clientPhone` TEXT, `isSmsNotificationEnabled` INTEGER NOT NULL, `isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, `isDoorToDoorEnabled` INTEGER, `isMotoboxRequired` INTEGER NOT NULL, `isLoadingRequired` INTEGER NOT NULL, `isThermoboxRequired` INTEGER NOT NULL)",
            *arrayOf(
                "isPaymentTypeChangedByUser" to false
            )
        )
    }
}
