/*
 * Rebuilds the OrderFormTypeEntity owner index and adds an orderIndex column to VehicleTypeNew.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

internal object StaticDatabaseMigration48 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // Dropping the index first and then creating it leaves exactly this index definition,
        // whether or not an index of that name existed before.
        migration.execSQL(
            "DROP INDEX IF EXISTS index_OrderFormTypeEntity_vehicleTypeOwnerId",
        )
        migration.execSQL(
            "CREATE INDEX IF NOT EXISTS index_OrderFormTypeEntity_vehicleTypeOwnerId " +
                "ON OrderFormTypeEntity(vehicleTypeOwnerId)",
        )
        // The statement keeps extraDescription from migration 46. orderIndex is INTEGER NOT NULL,
        // so it is paired with 0 rather than null.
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
                "`isCargoDimensionEnabled` INTEGER NOT NULL," +
                "`orderIndex` INTEGER NOT NULL, " +
                "PRIMARY KEY(`vehicleTypeId`))",
            "orderIndex" to 0,
        )
    }
}
