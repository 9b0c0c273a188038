/*
 * Adds insurance visibility to VehicleType through addColumns, then makes sure the parentId index
 * exists.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

internal object StaticDatabaseMigration44 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The statement also lists isAllowedInHyperlocalForm and isDefaultInHyperlocalForm, which
        // migration 4 lacked, but only isInsuranceVisible is paired here. It is paired with false
        // instead of null because the column is INTEGER NOT NULL.
        migration.addColumns(
            "VehicleType",
            "CREATE TABLE IF NOT EXISTS `VehicleType` (" +
                "`vehicleTypeId` INTEGER NOT NULL, `parentId` INTEGER, `isSubtype` INTEGER NOT NULL, " +
                "`name` TEXT NOT NULL, `clientMobileAppLocalName` TEXT, `description` TEXT, " +
                "`rawTags` TEXT NOT NULL, `maxWeightKg` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, " +
                "`isCreateOrderAllowed` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, " +
                "`isRequireLoadingEnabled` INTEGER NOT NULL, " +
                "`isMotoboxRequiredEnabled` INTEGER NOT NULL, " +
                "`isCargoDimensionEnabled` INTEGER NOT NULL, " +
                "`isAllowedInHyperlocalForm` INTEGER NOT NULL, " +
                "`isDefaultInHyperlocalForm` INTEGER NOT NULL, " +
                "`isInsuranceVisible` INTEGER NOT NULL, " +
                "PRIMARY KEY(`vehicleTypeId`), " +
                "FOREIGN KEY(`parentId`) REFERENCES `VehicleType`(`vehicleTypeId`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE )",
            "isInsuranceVisible" to false,
        )
        // IF NOT EXISTS turns this into a no-op when the index is already there, so running it
        // after the table step never fails on an existing index.
        migration.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` " +
                "ON `VehicleType` (`parentId`)",
        )
    }
}
