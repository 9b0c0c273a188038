/*
 * Empties the order-form table and rebuilds the address table with an extra
 * duringDayDeliveryInterval start and end pair. All existing address rows are discarded rather
 * than migrated.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object UserDatabaseMigration6 : (SupportSQLiteDatabase) -> Unit {

    override fun invoke(migration: SupportSQLiteDatabase) {
        // Only the rows are removed, while the table and its schema stay. Because the address
        // table is dropped next, no address survives to point at a deleted form.
        migration.execSQL("DELETE FROM ComposeOrderFormRecord")
        migration.execSQL("DROP TABLE ComposeAddressDataRecord")
        // The recreated table adds duringDayDeliveryInterval_start and
        // duringDayDeliveryInterval_end as nullable INTEGER columns.
        migration.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `addressId` TEXT, `index` INTEGER NOT NULL, `isAddressChangedByUser` INTEGER NOT NULL, `address` TEXT, `invisibleMileNavigationInstructions` TEXT, `isContactPhoneChangedByUser` INTEGER NOT NULL, `contactPhone` TEXT, `isOrderPaymentHere` INTEGER NOT NULL, `isApartmentNumberChangedByUser` INTEGER NOT NULL, `isApartmentNumberAvailable` INTEGER NOT NULL, `apartmentNumber` TEXT, `isDeliveryIntervalChangedByUser` INTEGER NOT NULL, `note` TEXT, `contactPerson` TEXT, `clientOrderId` TEXT, `moneyOperation` TEXT NOT NULL, `buyout` TEXT, `taking` TEXT, `weight` INTEGER, `isFinished` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `deliveryInterval_start` INTEGER, `deliveryInterval_end` INTEGER, `sameDayDeliveryInterval_start` INTEGER, `sameDayDeliveryInterval_end` INTEGER, `duringDayDeliveryInterval_start` INTEGER, `duringDayDeliveryInterval_end` INTEGER, FOREIGN KEY(`parentId`) REFERENCES `ComposeOrderFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )
                """.trimIndent()
        )
        // The new table has no index until this statement runs; it restores fast lookups of
        // addresses by parent form.
        migration.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)"
        )
    }
}
