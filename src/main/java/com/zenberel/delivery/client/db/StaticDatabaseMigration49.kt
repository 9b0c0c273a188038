/*
 * Adds isTotalWeightEditable to the older VehicleType table and then makes sure its parentId index
 * exists, following the same two-step shape as migration 44.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

internal object StaticDatabaseMigration49 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The statement carries the three columns that migration 44 added, and the new INTEGER NOT
        // NULL column is paired with false, not null. VehicleTypeNew already had a column of this
        // name from migration 45.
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
                "`isTotalWeightEditable` INTEGER NOT NULL, " +
                "PRIMARY KEY(`vehicleTypeId`), " +
                "FOREIGN KEY(`parentId`) REFERENCES `VehicleType`(`vehicleTypeId`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE )",
            "isTotalWeightEditable" to false,
        )
        // This is the same guarded index statement as in migration 44, and IF NOT EXISTS makes it
        // a no-op when the index is still in place.
        migration.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` " +
                "ON `VehicleType` (`parentId`)",
        )
    }
}
