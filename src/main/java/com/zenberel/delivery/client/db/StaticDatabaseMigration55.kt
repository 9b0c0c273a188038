/*
 * Reshapes the vehicle-type storage, creating each index right after its table.
 * VehicleTypeNewForMainPage is only created if missing, while OrderFormTypeEntity and
 * WeightFeeSettingEntity are dropped and recreated empty. Their owner id columns are indexed but
 * not declared as foreign keys, so SQLite checks no reference through them. Last, VehicleType is
 * rebuilt through dropColumns without its two hyperlocal-form flags.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.dropColumns

@Suppress("ClassName")
internal object StaticDatabaseMigration55 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // This table is not dropped first, so an existing one keeps its old shape and rows.
        // vehicleTypeId is a plain INTEGER primary key without AUTOINCREMENT, and every column
        // except description and extraDescription is NOT NULL.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `VehicleTypeNewForMainPage` (" +
            "`vehicleTypeId` INTEGER NOT NULL, " +
            "`name` TEXT NOT NULL, " +
            "`description` TEXT, " +
            "`extraDescription` TEXT, " +
            "`isDefault` INTEGER NOT NULL, " +
            "`rawTags` TEXT NOT NULL, " +
            "`maxWeightKg` INTEGER NOT NULL, " +
            "`defaultShippingWeightKg` INTEGER NOT NULL, " +
            "`isTotalWeightEditable` INTEGER NOT NULL, " +
            "`isRequireLoadingEnabled` INTEGER NOT NULL, " +
            "`isMotoboxRequiredEnabled` INTEGER NOT NULL, " +
            "`isCargoDimensionEnabled` INTEGER NOT NULL, " +
            "`orderIndex` INTEGER NOT NULL, " +
            "PRIMARY KEY(`vehicleTypeId`))")
        // IF EXISTS lets the drop pass on a database that never had this table; either way the
        // CREATE below starts it with no rows.
        migration.execSQL("DROP TABLE IF EXISTS `OrderFormTypeEntity`")
        // Here maxWeightKg and defaultShippingWeightKg are nullable, unlike the same-named columns
        // in VehicleTypeNewForMainPage.
        migration.execSQL(" CREATE TABLE IF NOT EXISTS `OrderFormTypeEntity`(" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
            "`vehicleTypeOwnerId` INTEGER NOT NULL, " +
            "`formType` TEXT NOT NULL," +
            "`title` TEXT NOT NULL," +
            "`shortText` TEXT, " +
            "`minPrice` TEXT," +
            "`defaultPaymentPoint` TEXT," +
            "`isInsuranceSettingVisible` INTEGER NOT NULL," +
            "`isTotalWeightEditable` INTEGER NOT NULL," +
            "`maxWeightKg` INTEGER," +
            "`defaultShippingWeightKg` INTEGER)")
        // SQLite removes a table's indexes when the table is dropped, so the owner-id index is
        // built again on the new table.
        migration.execSQL("CREATE INDEX IF NOT EXISTS index_OrderFormTypeEntity_vehicleTypeOwnerId ON OrderFormTypeEntity(vehicleTypeOwnerId)")

        // Same drop-then-create pattern as OrderFormTypeEntity: old weight-fee rows are discarded,
        // and every column of the new table is NOT NULL.
        migration.execSQL("DROP TABLE IF EXISTS `WeightFeeSettingEntity`")
        migration.execSQL("CREATE TABLE IF NOT EXISTS `WeightFeeSettingEntity` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`orderFormTypeOwnerId` INTEGER NOT NULL," +
            "`defaultWeightKg` INTEGER NOT NULL, " +
            "`maxWeightKg` INTEGER NOT NULL, " +
            "`weightFeeAmount` TEXT NOT NULL, " +
            "`isDefault` INTEGER NOT NULL)")
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_WeightFeeSettingEntity_orderFormTypeOwnerId` ON `WeightFeeSettingEntity`(`orderFormTypeOwnerId`)")

        // The target statement repeats the version 50 layout minus isAllowedInHyperlocalForm and
        // isDefaultInHyperlocalForm, the two names passed after it. That leaves 17 columns, with
        // the primary key and the cascading self-reference on parentId kept.
        migration.dropColumns("VehicleType",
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
                "`isInsuranceVisible` INTEGER NOT NULL, " +
                "`isTotalWeightEditable` INTEGER NOT NULL, " +
                "PRIMARY KEY(`vehicleTypeId`), " +
                "FOREIGN KEY(`parentId`) REFERENCES `VehicleType`(`vehicleTypeId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                ")",
            "isAllowedInHyperlocalForm",
            "isDefaultInHyperlocalForm")
        // Run after the rebuild so VehicleType again has its parentId index; IF NOT EXISTS avoids
        // an error if the index is still present.
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` ON `VehicleType` (`parentId`)")
    }
}
