package com.zenberel.delivery.client.db

import l2.g_2
import ru.mibetec.base.utils.addColumns

/**
 * Adds the nullable `additionalText` column to `RoomSyveViaHeader`, where createSql gives
 * the complete resulting table definition.
 */
internal object StaticDatabaseMigration41 : Function1<g_2, Unit> {
    override fun invoke(migration: g_2) {
        // Null fits as the default for existing rows because `additionalText` is nullable TEXT in
        // the target schema.
        migration.addColumns(
            table = "RoomSyveViaHeader",
            createSql = "CREATE TABLE IF NOT EXISTS `RoomSyveViaHeader` " +
                "(`primaryBadgeText` TEXT, `secondaryBadgeText` TEXT, `title` TEXT NOT NULL, " +
                "`subtitle` TEXT NOT NULL, `additionalText` TEXT, `primaryAmountText` TEXT, " +
                "`secondaryAmountText` TEXT, `notificationText` TEXT, " +
                "`headerIconId` INTEGER, `detailsId` INTEGER NOT NULL, " +
                "`headerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "additionalText" to null,
        )
    }
}
