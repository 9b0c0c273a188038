/*
 * Brings VehicleType to the nineteen-column layout below. It passes addColumns the table name, the
 * full target CREATE statement and a value for the one column paired with it, then makes sure the
 * parentId index exists.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

/**
 * Migration step to schema version 50, applied as a function over the migration handle SupportSQLiteDatabase.
 */
@Suppress("ClassName")
internal object StaticDatabaseMigration50 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // defaultWeightKg is declared NOT NULL, so it is paired with 0 rather than null. parentId
        // points back into VehicleType itself, and with foreign keys enforced, deleting a type
        // also deletes every row whose parentId names it.
        migration.addColumns(
            "VehicleType",
            "CREATE TABLE IF NOT EXISTS `VehicleType` (" +
                "`vehicleTypeId` INTEGER NOT NULL, " +
                "`parentId` INTEGER, " +
                "`isSubtype` INTEGER NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`clientMobileAppLocalName` TEXT, " +
                "`description` TEXT, " +
                "`rawTags` TEXT NOT NULL, " +
                "`defaultWeightKg` INTEGER NOT NULL, " +
                "`maxWeightKg` INTEGER NOT NULL, " +
                "`sortOrder` INTEGER NOT NULL, " +
                "`isCreateOrderAllowed` INTEGER NOT NULL, " +
                "`isDefault` INTEGER NOT NULL, " +
                "`isRequireLoadingEnabled` INTEGER NOT NULL, " +
                "`isMotoboxRequiredEnabled` INTEGER NOT NULL, " +
                "`isCargoDimensionEnabled` INTEGER NOT NULL, " +
                "`isAllowedInHyperlocalForm` INTEGER NOT NULL, " +
                "`isDefaultInHyperlocalForm` INTEGER NOT NULL, " +
                "`isInsuranceVisible` INTEGER NOT NULL, " +
                "`isTotalWeightEditable` INTEGER NOT NULL, " +
                "PRIMARY KEY(`vehicleTypeId`), " +
                "FOREIGN KEY(`parentId`) REFERENCES `VehicleType`(`vehicleTypeId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                ")",
            "defaultWeightKg" to 0
        )

        // The CREATE statement declares no index, so the parentId index needs its own statement.
        // IF NOT EXISTS lets this succeed when the index is already present.
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` ON `VehicleType` (`parentId`)")
    }
}
