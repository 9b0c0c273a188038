/*
 * Adds three pairs of nullable INTEGER start/end columns (narrow, middle and wide same-day
 * intervals) to ComposeAddressDataRecord, then ensures the parentId index exists. addColumns takes
 * the table name, the CREATE TABLE statement for the table after the change, and name-to-value
 * pairs for the new columns. The index statement comes last, so it applies to the table in its
 * final shape.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

/**
 * 1) Adds `sameDayNarrowDeliveryInterval_start` and `sameDayNarrowDeliveryInterval_end` fields to
 * [ComposeAddressDataRecord] entity.
 * 2) Adds `sameDayMiddleDeliveryInterval_start` and `sameDayMiddleDeliveryInterval_end` fields to
 * [ComposeAddressDataRecord] entity.
 * 3) Adds `sameDayWideDeliveryInterval_start` and `sameDayWideDeliveryInterval_end` fields to
 * [ComposeAddressDataRecord] entity.
 */
object UserDatabaseMigration18 : Function1<SupportSQLiteDatabase, Unit> {
    /**
     * Takes the database being upgraded and returns nothing, as a Function1 of Unit; the column
     * change must run before the index step.
     */
    override fun invoke(migration: SupportSQLiteDatabase) {
        // Each new column is declared INTEGER without NOT NULL, and they sit after
        // sameDayDeliveryInterval_end, so null is an allowed fill for existing rows. There are six
        // columns and six pairs, so an existing address row ends up with all six interval fields
        // empty.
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
            "sameDayNarrowDeliveryInterval_start" to null,
            "sameDayNarrowDeliveryInterval_end" to null,
            "sameDayMiddleDeliveryInterval_start" to null,
            "sameDayMiddleDeliveryInterval_end" to null,
            "sameDayWideDeliveryInterval_start" to null,
            "sameDayWideDeliveryInterval_end" to null
        )

        // The parentId index is not part of the table definition passed above, so it is created
        // here. With IF NOT EXISTS, running this against a database that already has the index
        // does nothing.
        migration.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON " +
                "`ComposeAddressDataRecord` (`parentId`)"
        )
    }
}
