/*
 * Removes the weight column from ComposeAddressDataRecord with the dropColumns helper. The helper
 * is given the target CREATE TABLE text, which no longer lists that column, and the migration then
 * makes sure the parentId index exists.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.dropColumns

internal object UserDatabaseMigration33 : (SupportSQLiteDatabase) -> Unit {

    override fun invoke(migration: SupportSQLiteDatabase) {
        // The schema string must list every column that stays and leave out the dropped one. It
        // also keeps the foreign key to ComposeOrderFormRecord with cascade on delete, so
        // addresses still depend on their parent form.
        migration.dropColumns(
            "ComposeAddressDataRecord",
            """
                CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `addressId` TEXT, `index` INTEGER NOT NULL, `isAddressChangedByUser` INTEGER NOT NULL, `address` TEXT, `invisibleMileNavigationInstructions` TEXT, `isContactPhoneChangedByUser` INTEGER NOT NULL, `contactPhone` TEXT, `isOrderPaymentHere` INTEGER NOT NULL, `isOrderPaymentHereSelectedByUser` INTEGER NOT NULL, `isApartmentNumberChangedByUser` INTEGER NOT NULL, `isApartmentNumberAvailable` INTEGER NOT NULL, `entranceNumber` TEXT, `floorNumber` TEXT, `apartmentNumber` TEXT, `isDeliveryIntervalChangedByUser` INTEGER NOT NULL, `note` TEXT, `contactPerson` TEXT, `clientOrderId` TEXT, `moneyOperation` TEXT NOT NULL, `buyout` TEXT, `taking` TEXT, `isCodCashVoucherRequired` INTEGER NOT NULL, `isFinished` INTEGER NOT NULL, `isContactlessDelivery` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `deliveryInterval_start` INTEGER, `deliveryInterval_end` INTEGER, `sameDayDeliveryInterval_start` INTEGER, `sameDayDeliveryInterval_end` INTEGER, `sameDayNarrowDeliveryInterval_start` INTEGER, `sameDayNarrowDeliveryInterval_end` INTEGER, `sameDayMiddleDeliveryInterval_start` INTEGER, `sameDayMiddleDeliveryInterval_end` INTEGER, `sameDayWideDeliveryInterval_start` INTEGER, `sameDayWideDeliveryInterval_end` INTEGER, FOREIGN KEY(`parentId`) REFERENCES `ComposeOrderFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )
                """.trimIndent(),
            "weight",
        )
        // The target schema carries no index, so the parentId index is ensured separately after
        // the column drop; IF NOT EXISTS leaves an index that is already there untouched.
        migration.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)"
        )
    }
}
