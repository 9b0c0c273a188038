/*
 * Adds the isContactlessDelivery column to ComposeAddressDataRecord and recreates its parentId
 * index; as a Function1 over SupportSQLiteDatabase it matches the callback type that
 * MigrationCallback takes.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

internal object UserDatabaseMigration8 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // addColumns gets the table name, the table's full CREATE TABLE statement and each new
        // column paired with a value; false pairs with isContactlessDelivery, which the schema
        // declares INTEGER NOT NULL, while nullable columns in the other migrations get null.
        migration.addColumns(
            "ComposeAddressDataRecord",
            "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `addressId` TEXT, `index` INTEGER NOT NULL, `isAddressChangedByUser` INTEGER NOT NULL, `address` TEXT, `invisibleMileNavigationInstructions` TEXT, `isContactPhoneChangedByUser` INTEGER NOT NULL, `contactPhone` TEXT, `isOrderPaymentHere` INTEGER NOT NULL, `isApartmentNumberChangedByUser` INTEGER NOT NULL, `isApartmentNumberAvailable` INTEGER NOT NULL, `apartmentNumber` TEXT, `isDeliveryIntervalChangedByUser` INTEGER NOT NULL, `note` TEXT, `contactPerson` TEXT, `clientOrderId` TEXT, `moneyOperation` TEXT NOT NULL, `buyout` TEXT, `taking` TEXT, `weight` INTEGER, `isFinished` INTEGER NOT NULL, `isContactlessDelivery` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `deliveryInterval_start` INTEGER, `deliveryInterval_end` INTEGER, `sameDayDeliveryInterval_start` INTEGER, `sameDayDeliveryInterval_end` INTEGER, `duringDayDeliveryInterval_start` INTEGER, `duringDayDeliveryInterval_end` INTEGER, FOREIGN KEY(`parentId`) REFERENCES `ComposeOrderFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "isContactlessDelivery" to false,
        )
        // The foreign key from parentId to ComposeOrderFormRecord cascades deletes, and this index
        // lets those lookups avoid a full table scan; Room also checks a migrated table's indices
        // against its entities.
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
    }
}
