/*
 * Creates two new tables, RecentAddress and OrderMatter, each keyed by an autoincrementing
 * localId, and leaves every existing table unchanged.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object StaticDatabaseMigration34 : Function1<SupportSQLiteDatabase, Unit> {

    override fun invoke(migration: SupportSQLiteDatabase) {
        // IF NOT EXISTS turns both statements into no-ops when a table of that name is already
        // present, even if its columns differ from these.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `RecentAddress` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sequence` INTEGER, `address` TEXT NOT NULL, `phone` TEXT, `note` TEXT, `location` TEXT, `contactPerson` TEXT, `buildingNumber` TEXT, `entranceNumber` TEXT, `floorNumber` TEXT, `apartmentNumber` TEXT, `isDoorToDoor` INTEGER NOT NULL, `invisibleMileNavigationInstructions` TEXT)")
        migration.execSQL("CREATE TABLE IF NOT EXISTS `OrderMatter` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `matterName` TEXT NOT NULL)")
    }
}
