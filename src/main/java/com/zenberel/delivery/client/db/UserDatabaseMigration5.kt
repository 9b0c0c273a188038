/*
 * Adds invisibleMileNavigationInstructions to ComposeAddressDataRecord through addColumns and then
 * ensures the parentId index exists.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

internal object UserDatabaseMigration5 : (SupportSQLiteDatabase) -> Unit {

    // Adding 'invisibleMileNavigationInstructions' column to the ComposeAddressDataRecord table
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The target schema declares the new column as nullable TEXT, yet the pair still gives
        // existing rows an explicit non-null Kotlin default; the foreign key to
        // ComposeOrderFormRecord with cascade on delete is carried over unchanged.
        migration.addColumns(
            "ComposeAddressDataRecord",
            """
                CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `addressId` TEXT, `index` INTEGER NOT NULL, `isAddressChangedByUser` INTEGER NOT NULL, `address` TEXT, `invisibleMileNavigationInstructions` TEXT, `isContactPhoneChangedByUser` INTEGER NOT NULL, `contactPhone` TEXT, `isOrderPaymentHere` INTEGER NOT NULL, `isApartmentNumberChangedByUser` INTEGER NOT NULL, `isApartmentNumberAvailable` INTEGER NOT NULL, `apartmentNumber` TEXT, `isDeliveryIntervalChangedByUser` INTEGER NOT NULL, `note` TEXT, `contactPerson` TEXT, `clientOrderId` TEXT, `moneyOperation` TEXT NOT NULL, `buyout` TEXT, `taking` TEXT, `weight` INTEGER, `isFinished` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `deliveryInterval_start` INTEGER, `deliveryInterval_end` INTEGER, `sameDayDeliveryInterval_start` INTEGER, `sameDayDeliveryInterval_end` INTEGER, FOREIGN KEY(`parentId`) REFERENCES `ComposeOrderFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE)
                """.trimIndent(),
            "invisibleMileNavigationInstructions" to ""
        )
        // The schema string declares no index, so the parentId index is ensured here after the
        // column is added; IF NOT EXISTS skips creation when it is already present.
        migration.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)"
        )
    }
}
