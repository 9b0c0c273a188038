/*
 * Removes the isApartmentNumberNotRequired column from the ComposeAddressDataRecord table, then
 * makes sure the parentId index exists. dropColumns receives three things: the table name, the
 * full CREATE TABLE statement for the table without that column, and the names of the columns to
 * remove. The index statement runs after it, so it targets the table in its new shape.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.dropColumns

/**
 * 1) Removes `isApartmentNumberNotRequired` field from [ComposeAddressDataRecord] entity.
 */
object UserDatabaseMigration15 : Function1<SupportSQLiteDatabase, Unit> {
    /**
     * Takes the database being upgraded as its only argument, so the object can be called like a
     * function; the column drop must come before the index step.
     */
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The statement lists each kept column with its type and nullability. It also keeps the
        // foreign key on parentId with ON DELETE CASCADE, so deleting a ComposeOrderFormRecord row
        // still removes its address rows.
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
                    "`duringDayDeliveryInterval_start` INTEGER, " +
                    "`duringDayDeliveryInterval_end` INTEGER, " +
                    "FOREIGN KEY(`parentId`) REFERENCES `ComposeOrderFormRecord`(`localId`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )",
            "isApartmentNumberNotRequired"
        )

        // The table definition above declares no index, so the parentId index is created
        // separately; IF NOT EXISTS leaves an index that is already present untouched.
        migration.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` " +
                "ON `ComposeAddressDataRecord` (`parentId`)"
        )
    }
}
