/*
 * Recreates AppServerConfig with an isMotoboxRequired column and adds two tables for update
 * handling. UpdateInfo stands alone, while each SuggestedAppVersion row belongs to an
 * AppServerConfig row. The DROP requires AppServerConfig to exist and leaves it empty.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object StaticDatabaseMigration2 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL("DROP TABLE `AppServerConfig`")
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isMotoboxRequired` INTEGER NOT NULL)"
        )

        // UpdateInfo has no foreign key. newVersionCode may be NULL, while status and
        // newVersionStalenessDays may not.
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `UpdateInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `newVersionCode` INTEGER, `newVersionStalenessDays` INTEGER NOT NULL)"
        )

        // Deleting an AppServerConfig row also removes its SuggestedAppVersion rows through ON
        // DELETE CASCADE.
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `SuggestedAppVersion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `version` TEXT NOT NULL, `releaseDateTime` TEXT NOT NULL, `delayDays` INTEGER NOT NULL, `displayIntervalDays` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )

        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_SuggestedAppVersion_parentId` ON `SuggestedAppVersion` (`parentId`)")
    }
}
