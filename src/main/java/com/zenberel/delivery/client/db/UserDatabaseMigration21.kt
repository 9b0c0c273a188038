/*
 * Adds a fillingId text column to ComposeOrderFormRecord, then ensures the parentId index on
 * ComposeAddressDataRecord exists. addColumns gets the table name, the CREATE TABLE statement for
 * the table after the change, and one name-to-value pair whose value is computed before the call.
 */
package com.zenberel.delivery.client.db

import java.util.UUID
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

/**
 * 1) Adds `fillingId` field to [ComposeOrderFormRecord] entity; existing rows get one
 * random value generated once for the migration.
 */
object UserDatabaseMigration21 : Function1<SupportSQLiteDatabase, Unit> {
    /**
     * Each call of invoke creates a new random string, so two databases migrated separately get
     * different fillingId values.
     */
    override fun invoke(migration: SupportSQLiteDatabase) {
        // fillingId is TEXT NOT NULL, so a non-null fill is required. The UUID string is produced
        // once, while this argument list is built and before addColumns runs.
        migration.addColumns(
            "ComposeOrderFormRecord",
            "CREATE TABLE IF NOT EXISTS `ComposeOrderFormRecord` (" +
                    "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`origin` TEXT NOT NULL, `referenceOrderId` INTEGER, " +
                    "`lastUpdate` INTEGER NOT NULL, " +
                    "`fillingId` TEXT NOT NULL, `orderId` TEXT, " +
                    "`formType` TEXT NOT NULL, " +
                    "`vehicleTypeId` INTEGER NOT NULL, " +
                    "`hyperLocalVehicleTypeId` INTEGER NOT NULL, " +
                    "`isCustomWeightChangedByUser` INTEGER NOT NULL, `totalWeight` INTEGER, " +
                    "`isMatterChangedByUser` INTEGER NOT NULL, `matter` TEXT, " +
                    "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, `cargoDimensions` TEXT, " +
                    "`promoCode` TEXT, `unverifiedPromoCode` TEXT, " +
                    "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                    "`insurance` TEXT, `insuranceTemplateCode` TEXT, `maxInsurance` TEXT, " +
                    "`backPaymentInfo` TEXT, `paymentType` TEXT, `bankCardId` INTEGER, " +
                    "`isRouteOptimized` INTEGER NOT NULL, `optimizedRoute` TEXT NOT NULL, " +
                    "`isClientPhoneChangedByUser` INTEGER NOT NULL, `clientPhone` TEXT, " +
                    "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                    "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                    "`isDoorToDoorEnabled` INTEGER, " +
                    "`isMotoboxRequired` INTEGER NOT NULL, " +
                    "`isLoadingRequired` INTEGER NOT NULL, " +
                    "`isThermoboxRequired` INTEGER NOT NULL)",
            "fillingId" to UUID.randomUUID().toString()
        )

        // The index belongs to ComposeAddressDataRecord, a table this migration does not reshape;
        // IF NOT EXISTS means the statement changes nothing if the index is already there.
        migration.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` " +
                "ON `ComposeAddressDataRecord` (`parentId`)"
        )
    }
}
