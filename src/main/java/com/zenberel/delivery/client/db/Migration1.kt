/*
 * Advances the client database by one schema step. It creates the RoomNetworkResource and BankCard
 * tables, then throws away and rebuilds the two order-composition tables with new column sets, and
 * finally indexes the address table's link to its form. The object implements the function type
 * (SupportSQLiteDatabase) -> Unit, so the caller runs the whole step by invoking it with the open
 * database. Statements run in the order written, and the rebuilt composition tables keep none of
 * their earlier rows.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration1 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migrationTool: SupportSQLiteDatabase) {
        // The composite primary key allows one row per (ownerClassName, ownerId) pair;
        // lastSuccessfulUpdate may stay null.
        migrationTool.execSQL(
            "CREATE TABLE IF NOT EXISTS `RoomNetworkResource` (`ownerClassName` TEXT NOT NULL, " +
                "`ownerId` TEXT NOT NULL, `lastSuccessfulUpdate` INTEGER, PRIMARY KEY(`ownerClassName`, `ownerId`))"
        )
        migrationTool.execSQL(
            "CREATE TABLE IF NOT EXISTS `BankCard` (`id` INTEGER NOT NULL, " +
                "`bankCardNumberMask` TEXT NOT NULL, `type` TEXT, `isLastUsed` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))"
        )
        // A plain DROP TABLE without IF EXISTS fails when the table is absent, so this step
        // requires both old composition tables to exist. Every stored draft form and address row
        // is removed here.
        migrationTool.execSQL("DROP TABLE ComposeOrderFormRecord")
        migrationTool.execSQL("DROP TABLE ComposeAddressDataRecord")
        // This table is recreated before the address table, whose foreign key points at its
        // localId. Each yes/no flag is stored as INTEGER NOT NULL.
        migrationTool.execSQL(
            "CREATE TABLE IF NOT EXISTS `ComposeOrderFormRecord` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`origin` TEXT NOT NULL, `referenceOrderId` INTEGER, `lastUpdate` INTEGER NOT NULL, `orderId` TEXT, " +
                "`formType` TEXT NOT NULL, `vehicleTypeId` INTEGER NOT NULL, `totalWeight` INTEGER, " +
                "`isMatterChangedByUser` INTEGER NOT NULL, `matter` TEXT, " +
                "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, `cargoDimensions` TEXT, " +
                "`promoCode` TEXT, `unverifiedPromoCode` TEXT, `isInsuranceChangedByUser` INTEGER NOT NULL, " +
                "`insurance` TEXT, `maxInsurance` TEXT, `backPaymentInfo` TEXT, `paymentType` TEXT, " +
                "`bankCardId` INTEGER, `isRouteOptimized` INTEGER NOT NULL, `optimizedRoute` TEXT NOT NULL, `isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                "`clientPhone` TEXT, `isSmsNotificationEnabled` INTEGER NOT NULL, `isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                "`isDoorToDoorEnabled` INTEGER NOT NULL, `isMotoboxRequired` INTEGER NOT NULL, `isLoadingRequired` INTEGER NOT NULL)"
        )
        // Each row belongs to one form through parentId. With ON DELETE CASCADE, deleting a form
        // also deletes its address rows whenever SQLite foreign key enforcement is on.
        migrationTool.execSQL(
            "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (`localId` INTEGER PRIMARY KEY " +
                "AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `addressId` TEXT, `index` INTEGER NOT NULL, " +
                "`isAddressChangedByUser` INTEGER NOT NULL, `address` TEXT, `isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                "`contactPhone` TEXT, `isOrderPaymentHere` INTEGER NOT NULL, `isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                "`isApartmentNumberAvailable` INTEGER NOT NULL, `apartmentNumber` TEXT, `isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                "`note` TEXT, `contactPerson` TEXT, `clientOrderId` TEXT, `moneyOperation` TEXT NOT NULL, `buyout` TEXT, " +
                "`taking` TEXT, `weight` INTEGER, `isFinished` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, " +
                "`deliveryInterval_start` INTEGER, `deliveryInterval_end` INTEGER, `sameDayDeliveryInterval_start` INTEGER, " +
                "`sameDayDeliveryInterval_end` INTEGER, FOREIGN KEY(`parentId`) REFERENCES " +
                "`ComposeOrderFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        // Indexing parentId lets a form's addresses, and the rows hit by a cascading delete, be
        // found without scanning the whole table.
        migrationTool.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON " +
                "`ComposeAddressDataRecord` (`parentId`)"
        )
    }
}
