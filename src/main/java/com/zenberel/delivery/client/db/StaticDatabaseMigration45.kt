/*
 * Creates VehicleTypeNew as a separate, flat table next to VehicleType. It has no parentId and no
 * foreign key, and no rows are copied into it, so it starts empty.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object StaticDatabaseMigration45 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // IF NOT EXISTS keeps a rerun from failing, but it also means an existing VehicleTypeNew
        // keeps its old layout.
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `VehicleTypeNew`  (" +
                "`vehicleTypeId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, " +
                "`isDefault` INTEGER NOT NULL, `rawTags` TEXT NOT NULL, " +
                "`maxWeightKg` INTEGER NOT NULL, `defaultShippingWeightKg` INTEGER NOT NULL, " +
                "`isTotalWeightEditable` INTEGER NOT NULL, " +
                "`isRequireLoadingEnabled` INTEGER NOT NULL, " +
                "`isMotoboxRequiredEnabled` INTEGER NOT NULL, " +
                "`isCargoDimensionEnabled` INTEGER NOT NULL, " +
                "PRIMARY KEY(`vehicleTypeId`))",
        )
    }
}
