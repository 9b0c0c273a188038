/*
 * Adds the isApartmentNumberNotRequired column to ComposeAddressDataRecord through the shared
 * addColumns helper, passing the table's complete definition. It then makes sure the parentId
 * index exists on the resulting table.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

internal object Migration12 : (SupportSQLiteDatabase) -> Unit {

    override fun invoke(migrationTool: SupportSQLiteDatabase) {
        // The definition keeps the foreign key from parentId to ComposeOrderFormRecord.localId
        // with ON DELETE CASCADE. It declares isApartmentNumberNotRequired as INTEGER without NOT
        // NULL, so the null paired with that name is a legal value for it. Any edit to the columns
        // here has to match the one-column pair list below.
        migrationTool.addColumns(
            "ComposeAddressDataRecord",
            "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (`localId` INTEGER " +
                "PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `addressId` TEXT, " +
                "`index` INTEGER NOT NULL, `isAddressChangedByUser` INTEGER NOT NULL, `address` TEXT, " +
                "`invisibleMileNavigationInstructions` TEXT, " +
                "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                "`contactPhone` TEXT, `isOrderPaymentHere` INTEGER NOT NULL, " +
                "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                "`entranceNumber` TEXT, " +
                "`floorNumber` TEXT, " +
                "`apartmentNumber` TEXT, " +
                "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                "`note` TEXT, `contactPerson` TEXT, `clientOrderId` TEXT, " +
                "`moneyOperation` TEXT NOT NULL, `buyout` TEXT, `taking` TEXT, `weight` INTEGER, " +
                "`isFinished` INTEGER NOT NULL, `isContactlessDelivery` INTEGER NOT NULL, " +
                "`isApartmentNumberNotRequired` INTEGER, " +
                "`latitude` REAL, `longitude` REAL, `deliveryInterval_start` INTEGER, `deliveryInterval_end` INTEGER, " +
                "`sameDayDeliveryInterval_start` INTEGER, `sameDayDeliveryInterval_end` INTEGER, " +
                "`duringDayDeliveryInterval_start` INTEGER, `duringDayDeliveryInterval_end` INTEGER, " +
                "FOREIGN KEY(`parentId`) REFERENCES `ComposeOrderFormRecord`(`localId`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE )",
            "isApartmentNumberNotRequired" to null
        )

        // This runs after addColumns. Because of IF NOT EXISTS it does nothing when the index is
        // already present and creates it when it is not, so the table ends this step with its
        // parentId index either way.
        migrationTool.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON " +
                "`ComposeAddressDataRecord` (`parentId`)"
        )
    }
}
