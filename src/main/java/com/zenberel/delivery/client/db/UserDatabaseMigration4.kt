/*
 * Adds hyperLocalVehicleTypeId and isThermoboxRequired to ComposeOrderFormRecord via addColumns.
 * The call passes the target CREATE TABLE text and a default value for each new column.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

internal object UserDatabaseMigration4 : (SupportSQLiteDatabase) -> Unit {

    override fun invoke(migration: SupportSQLiteDatabase) {
        // Both new columns are INTEGER NOT NULL in the target schema, so each pair supplies a
        // non-null value for rows already stored: 0 for the vehicle type id and false for the
        // flag.
        migration.addColumns(
            "ComposeOrderFormRecord",
            """
                CREATE TABLE IF NOT EXISTS `ComposeOrderFormRecord` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `origin` TEXT NOT NULL, `referenceOrderId` INTEGER, `lastUpdate` INTEGER NOT NULL, `orderId` TEXT, `formType` TEXT NOT NULL, `vehicleTypeId` INTEGER NOT NULL, `hyperLocalVehicleTypeId` INTEGER NOT NULL, `isCustomWeightChangedByUser` INTEGER NOT NULL, `totalWeight` INTEGER, `isMatterChangedByUser` INTEGER NOT NULL, `matter` TEXT, `isCargoDimensionsChangedByUser` INTEGER NOT NULL, `cargoDimensions` TEXT, `promoCode` TEXT, `unverifiedPromoCode` TEXT, `isInsuranceChangedByUser` INTEGER NOT NULL, `insurance` TEXT, `maxInsurance` TEXT, `backPaymentInfo` TEXT, `paymentType` TEXT, `bankCardId` INTEGER, `isRouteOptimized` INTEGER NOT NULL, `optimizedRoute` TEXT NOT NULL, `isClientPhoneChangedByUser` INTEGER NOT NULL, `clientPhone` TEXT, `isSmsNotificationEnabled` INTEGER NOT NULL, `isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, `isDoorToDoorEnabled` INTEGER NOT NULL, `isMotoboxRequired` INTEGER NOT NULL, `isLoadingRequired` INTEGER NOT NULL, `isThermoboxRequired` INTEGER NOT NULL)
                """.trimIndent(),
            "hyperLocalVehicleTypeId" to 0,
            "isThermoboxRequired" to false
        )
    }
}
