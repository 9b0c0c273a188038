/*
 * Adds the isCodCashVoucherRequired flag column to ComposeAddressDataRecord, filling existing rows
 * with false, then ensures the parentId index exists. addColumns receives the table name, the
 * CREATE TABLE statement for the table after the change, and one name-to-value pair. The index
 * statement runs afterwards, so it applies to the table in its new form.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

/**
 * 1) Adds `isCodCashVoucherRequired` field to [ComposeAddressDataRecord] entity.
 */
object UserDatabaseMigration20 : Function1<SupportSQLiteDatabase, Unit> {
    /**
     * Takes the database being upgraded; the column change has to come before the index step.
     */
    override fun invoke(migration: SupportSQLiteDatabase) {
        // In the statement, the new column sits between taking and weight and is INTEGER NOT NULL,
        // so a null fill would not satisfy it. With false, every existing address reads as not
        // needing the voucher. All six interval columns added by migration 18 are kept.
        migration.addColumns(
            "ComposeAddressDataRecord",
            "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` " +
                    "(`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`parentId` INTEGER NOT NULL, " +
                    "`addressId` TEXT, " +
                    "`index` INTEGER NOT NULL, " +
                    "`isAddressChangedByUser` INTEGER NOT NULL, " +
                    "`address` TEXT, " +
                    "`invisibleMileNavigationInstructions` TEXT, " +
                    "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                    "`contactPhone` TEXT, " +
                    "`isOrderPaymentHere` INTEGER NOT NULL, " +
                    "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                    "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                    "`entranceNumber` TEXT, " +
                    "`floorNumber` TEXT, " +
                    "`apartmentNumber` TEXT, " +
                    "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                    "`note` TEXT, " +
                    "`contactPerson` TEXT, " +
                    "`clientOrderId` TEXT, " +
                    "`moneyOperation` TEXT NOT NULL, " +
                    "`buyout` TEXT, " +
                    "`taking` TEXT, " +
                    "`isCodCashVoucherRequired` INTEGER NOT NULL, " +
                    "`weight` INTEGER, " +
                    "`isFinished` INTEGER NOT NULL, " +
                    "`isContactlessDelivery` INTEGER NOT NULL, " +
                    "`latitude` REAL, " +
                    "`longitude` REAL, " +
                    "`deliveryInterval_start` INTEGER, " +
                    "`deliveryInterval_end` INTEGER, " +
                    "`sameDayDeliveryInterval_start` INTEGER, " +
                    "`sameDayDeliveryInterval_end` INTEGER, " +
                    "`sameDayNarrowDeliveryInterval_start` INTEGER, " +
                    "`sameDayNarrowDeliveryInterval_end` INTEGER, " +
                    "`sameDayMiddleDeliveryInterval_start` INTEGER, " +
                    "`sameDayMiddleDeliveryInterval_end` INTEGER, " +
                    "`sameDayWideDeliveryInterval_start` INTEGER, " +
                    "`sameDayWideDeliveryInterval_end` INTEGER, " +
                    "FOREIGN KEY(`parentId`) REFERENCES `ComposeOrderFormRecord`(`localId`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )",
            "isCodCashVoucherRequired" to false
        )

        // The table definition passed above declares no index, so the parentId index is created
        // here; IF NOT EXISTS makes this a no-op when the index is already present.
        migration.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON " +
                "`ComposeAddressDataRecord` (`parentId`)"
        )
    }
}
