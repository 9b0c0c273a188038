/*
 * Replaces two tables outright: each is dropped and then created again from a literal statement,
 * so any rows they held are gone afterwards. The steps run in a fixed order on the single database
 * handle passed to invoke.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object StaticDatabaseMigration4 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // This is a plain DROP TABLE without IF EXISTS, so the table must already exist or execSQL
        // throws and the migration stops here.
        migration.execSQL("DROP TABLE `VehicleType`")
        // parentId points back into the same table, and with foreign key enforcement on, deleting
        // a parent row also deletes its subtypes.
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `VehicleType` (" +
                "`vehicleTypeId` INTEGER NOT NULL, `parentId` INTEGER, `isSubtype` INTEGER NOT NULL, " +
                "`name` TEXT NOT NULL, `clientMobileAppLocalName` TEXT, `description` TEXT, " +
                "`rawTags` TEXT NOT NULL, `maxWeightKg` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, " +
                "`isCreateOrderAllowed` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, " +
                "`isRequireLoadingEnabled` INTEGER NOT NULL, " +
                "`isMotoboxRequiredEnabled` INTEGER NOT NULL, " +
                "`isCargoDimensionEnabled` INTEGER NOT NULL, " +
                "PRIMARY KEY(`vehicleTypeId`), " +
                "FOREIGN KEY(`parentId`) REFERENCES `VehicleType`(`vehicleTypeId`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        migration.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` " +
                "ON `VehicleType` (`parentId`)"
        )
        // AppServerConfig gets the same drop-and-create treatment as VehicleType, and migration 5
        // later repeats it with one more column.
        migration.execSQL("DROP TABLE `AppServerConfig`")
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `AppServerConfig` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`isOrderCreationAllowed` INTEGER NOT NULL, " +
                "`isOrderStoreToGoEnabled` INTEGER NOT NULL, " +
                "`currentRegionId` INTEGER NOT NULL, " +
                "`appMinVersion` TEXT, " +
                "`requiredAppVersion` TEXT, " +
                "`isBuyoutAllowed` INTEGER NOT NULL, " +
                "`isShowFlagSendMeSms` INTEGER NOT NULL, " +
                "`defaultValueFlagSendMeSms` INTEGER NOT NULL, " +
                "`isShowFlagSendSmsToRecipient` INTEGER NOT NULL, " +
                "`defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL)"
        )
    }
}
