/*
 * Drops the two duringDayDeliveryInterval columns from ComposeAddressDataRecord, then ensures the
 * parentId index exists. dropColumns receives the table name, the full CREATE TABLE statement for
 * the table after the change, and the column names to remove as varargs. The index statement
 * follows, so it applies to the reshaped table.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.dropColumns

/**
 * 1) Removes `duringDayDeliveryInterval_start` and `duringDayDeliveryInterval_end` fields of
 * [ComposeAddressDataRecord] entity.
 */
object UserDatabaseMigration17 : Function1<SupportSQLiteDatabase, Unit> {
    /**
     * Takes the database to change as its only argument, which lets the object be called like a
     * function; the two steps run in this order.
     */
    override fun invoke(migration: SupportSQLiteDatabase) {
        // Both removed columns are the nullable INTEGER start and end halves of one interval, so
        // they are dropped together. The statement still carries the deliveryInterval and
        // sameDayDeliveryInterval pairs and the cascading foreign key to ComposeOrderFormRecord.
        migration.dropColumns(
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
                    "`weight` INTEGER, " +
                    "`isFinished` INTEGER NOT NULL, " +
                    "`isContactlessDelivery` INTEGER NOT NULL, " +
                    "`latitude` REAL, " +
                    "`longitude` REAL, " +
                    "`deliveryInterval_start` INTEGER, " +
                    "`deliveryInterval_end` INTEGER, " +
                    "`sameDayDeliveryInterval_start` INTEGER, " +
                    "`sameDayDeliveryInterval_end` INTEGER, " +
                    "FOREIGN KEY(`parentId`) REFERENCES `ComposeOrderFormRecord`(`localId`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )",
            "duringDayDeliveryInterval_start",
            "duringDayDeliveryInterval_end"
        )

        // The table definition passed above declares no index, so the parentId index is created
        // here; IF NOT EXISTS makes the step a no-op when the index is already present.
        migration.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON " +
                "`ComposeAddressDataRecord` (`parentId`)"
        )
    }
}
