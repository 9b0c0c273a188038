/*
 * Adds a nullable extraDescription column to VehicleTypeNew with one addColumns call.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

internal object StaticDatabaseMigration46 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The statement repeats the layout from migration 45 with extraDescription inserted after
        // description. That column is paired with null, which matches its TEXT type without NOT
        // NULL, and no other column is paired. Migration 48 copies this layout again with one more
        // column.
        migration.addColumns(
            "VehicleTypeNew",
            "CREATE TABLE IF NOT EXISTS `VehicleTypeNew`  (" +
                "`vehicleTypeId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, " +
                "`extraDescription` TEXT, " +
                "`isDefault` INTEGER NOT NULL, `rawTags` TEXT NOT NULL, " +
                "`maxWeightKg` INTEGER NOT NULL, `defaultShippingWeightKg` INTEGER NOT NULL, " +
                "`isTotalWeightEditable` INTEGER NOT NULL, " +
                "`isRequireLoadingEnabled` INTEGER NOT NULL, " +
                "`isMotoboxRequiredEnabled` INTEGER NOT NULL, " +
                "`isCargoDimensionEnabled` INTEGER NOT NULL, " +
                "PRIMARY KEY(`vehicleTypeId`))",
            "extraDescription" to null,
        )
    }
}
