/*
 * Creates the VehicleType table with its parentId index and replaces AppServerConfig with an empty
 * seven-column version. VehicleType rows form a tree: parentId may be null and refers back to
 * vehicleTypeId in the same table.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.Function1

object Migration3 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(database: SupportSQLiteDatabase){
        // Vehicle types
        database.execSQL("CREATE TABLE IF NOT EXISTS `VehicleType` (`vehicleTypeId` INTEGER NOT NULL, `parentId` INTEGER, `name` TEXT NOT NULL, `clientMobileAppLocalName` TEXT, `description` TEXT, `rawTags` TEXT NOT NULL, `maxWeightKg` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isCreateOrderAllowed` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isRequireLoadingEnabled` INTEGER NOT NULL, `isMotoboxRequiredEnabled` INTEGER NOT NULL, `isCargoDimensionEnabled` INTEGER NOT NULL, PRIMARY KEY(`vehicleTypeId`), FOREIGN KEY(`parentId`) REFERENCES `VehicleType`(`vehicleTypeId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // With ON DELETE CASCADE, deleting a vehicle type also deletes its children when foreign
        // keys are enforced, and this index serves that lookup by parentId.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` ON `VehicleType` (`parentId`)")

        // AppServerConfig
        database.execSQL("DROP TABLE `AppServerConfig`")
        // Runs after the DROP, which has no IF EXISTS, so the old AppServerConfig must exist; its
        // rows are lost and the new table starts empty.
        database.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL)")
    }
}
