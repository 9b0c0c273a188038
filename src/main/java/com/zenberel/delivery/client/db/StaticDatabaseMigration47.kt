/*
 * Creates two child tables under VehicleTypeNew: form types owned by a vehicle type, and weight
 * fee settings owned by a form type. Both use ON DELETE CASCADE, so with foreign key enforcement
 * on, deleting a VehicleTypeNew row removes its form types and, through them, their weight fee
 * settings.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object StaticDatabaseMigration47 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The nullable maxWeightKg and defaultShippingWeightKg columns here differ from the NOT
        // NULL columns of the same names in VehicleTypeNew.
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `OrderFormTypeEntity` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`vehicleTypeOwnerId` INTEGER NOT NULL, " +
                "`formType` TEXT NOT NULL, " +
                "`title` TEXT NOT NULL, `shortText` TEXT, " +
                "`minPrice` TEXT, " +
                "`defaultPaymentPoint` TEXT, " +
                "`isInsuranceSettingVisible` INTEGER NOT NULL, " +
                "`isTotalWeightEditable` INTEGER NOT NULL, " +
                "`maxWeightKg` INTEGER, `defaultShippingWeightKg` INTEGER, " +
                "FOREIGN KEY(`vehicleTypeOwnerId`) REFERENCES `VehicleTypeNew`(`vehicleTypeId`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE )",
        )
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `WeightFeeSettingEntity` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`orderFormTypeOwnerId` INTEGER NOT NULL, " +
                "`defaultWeightKg` INTEGER NOT NULL, " +
                "`maxWeightKg` INTEGER NOT NULL, " +
                "`weightFeeAmount` TEXT NOT NULL, " +
                "`isDefault` INTEGER NOT NULL, " +
                "FOREIGN KEY(`orderFormTypeOwnerId`) REFERENCES `OrderFormTypeEntity`(`id`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE )",
        )
        // This statement has no IF NOT EXISTS, so it fails if the index already exists. The
        // vehicleTypeOwnerId index is added only by migration 48.
        migration.execSQL(
            "CREATE INDEX index_WeightFeeSettingEntity_orderFormTypeOwnerId " +
                "ON WeightFeeSettingEntity(orderFormTypeOwnerId)",
        )
    }
}
