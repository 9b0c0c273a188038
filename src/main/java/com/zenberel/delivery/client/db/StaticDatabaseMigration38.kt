/*
 * Drops RoomSyveViaHeader and creates it again, with headerId as the last column and its single
 * autoincrementing key.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration to schema 38. Rebuilds RoomSyveViaHeader, discarding all stored header rows.
 */
internal object StaticDatabaseMigration38 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // This drop has no IF EXISTS, so it fails when the table is absent, and the recreate below
        // then never runs.
        migration.execSQL("DROP TABLE `RoomSyveViaHeader`")
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `RoomSyveViaHeader` " +
                    "(`primaryBadgeText` TEXT, `secondaryBadgeText` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `primaryAmountText` TEXT, `secondaryAmountText` TEXT, `notificationText` TEXT, `headerIconId` INTEGER, `detailsId` INTEGER NOT NULL, `headerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
        )
    }
}
