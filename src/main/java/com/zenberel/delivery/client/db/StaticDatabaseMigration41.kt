/*
 * Widens the header table by one nullable text column through a single addColumns call and touches
 * no other table.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

/**
 * Adds the nullable `additionalText` column to `RoomSyveViaHeader`, where createSql gives
 * the complete resulting table definition.
 */
internal object StaticDatabaseMigration41 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The statement places additionalText between subtitle and primaryAmountText. Only that
        // column is paired, and it is paired with null, which fits because it is declared TEXT
        // without NOT NULL.
        migration.addColumns(
            "RoomSyveViaHeader",
            "CREATE TABLE IF NOT EXISTS `RoomSyveViaHeader` " +
                "(`primaryBadgeText` TEXT, `secondaryBadgeText` TEXT, `title` TEXT NOT NULL, " +
                "`subtitle` TEXT NOT NULL, `additionalText` TEXT, `primaryAmountText` TEXT, " +
                "`secondaryAmountText` TEXT, `notificationText` TEXT, " +
                "`headerIconId` INTEGER, `detailsId` INTEGER NOT NULL, " +
                "`headerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "additionalText" to null,
        )
    }
}
