/*
 * Adds the isCustomWeightChangedByUser column to ComposeOrderFormRecord through the single-column
 * addColumn helper. It passes the table name, the CREATE TABLE statement for the table after the
 * change, the column name, and the value for existing rows.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumn

/**
 * 1) Adds `isCustomWeightChangedByUser` field to [ComposeOrderFormRecord] entity:
 * existing rows get 0 (not changed by user).
 */
object UserDatabaseMigration2 : Function1<SupportSQLiteDatabase, Unit> {
    /**
     * Takes the database to upgrade; this migration makes only the one column change and has no
     * index step.
     */
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The new column is INTEGER NOT NULL, so a non-null fill is required. 0 is the stored form
        // of false in an INTEGER flag column, whereas later migrations pass false inside
        // addColumns pairs.
        migration.addColumn(
            "ComposeOrderFormRecord",
            "CREATE TABLE IF NOT EXISTS `ComposeOrderFormRecord` (" +
                    "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`origin` TEXT NOT NULL, `referenceOrderId` INTEGER, " +
                    "`lastUpdate` INTEGER NOT NULL, `orderId` TEXT, " +
                    "`formType` TEXT NOT NULL, " +
                    "`vehicleTypeId` INTEGER NOT NULL, " +
                    "`isCustomWeightChangedByUser` INTEGER NOT NULL, `totalWeight` INTEGER, " +
                    "`isMatterChangedByUser` INTEGER NOT NULL, `matter` TEXT, " +
                    "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, `cargoDimensions` TEXT, " +
                    "`promoCode` TEXT, `unverifiedPromoCode` TEXT, " +
                    "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                    "`insurance` TEXT, `maxInsurance` TEXT, " +
                    "`backPaymentInfo` TEXT, `paymentType` TEXT, `bankCardId` INTEGER, " +
                    "`isRouteOptimized` INTEGER NOT NULL, " +
                    "`optimizedRoute` TEXT NOT NULL, `isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                    "`clientPhone` TEXT, `isSmsNotificationEnabled` INTEGER NOT NULL, " +
                    "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                    "`isDoorToDoorEnabled` INTEGER NOT NULL, `isMotoboxRequired` INTEGER NOT NULL, " +
                    "`isLoadingRequired` INTEGER NOT NULL)",
            "isCustomWeightChangedByUser",
            0
        )
    }
}
