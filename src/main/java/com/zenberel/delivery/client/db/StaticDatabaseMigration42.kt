/*
 * Adds one more nullable text column to the header table in one addColumns call, building on the
 * layout that migration 41 left.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

/**
 * Adds `onboardingSubtitleText` to `RoomSyveViaHeader`; createSql must include
 * `additionalText` from migration 41 or that column would be missing.
 */
internal object StaticDatabaseMigration42 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // onboardingSubtitleText sits right after additionalText in the statement. It is the only
        // paired column and is paired with null, so no other listed column is given a value here.
        migration.addColumns(
            "RoomSyveViaHeader",
            "CREATE TABLE IF NOT EXISTS `RoomSyveViaHeader` " +
                "(`primaryBadgeText` TEXT, `secondaryBadgeText` TEXT, `title` TEXT NOT NULL, " +
                "`subtitle` TEXT NOT NULL, `additionalText` TEXT, `onboardingSubtitleText` TEXT, " +
                "`primaryAmountText` TEXT, `secondaryAmountText` TEXT, `notificationText` TEXT, " +
                "`headerIconId` INTEGER, `detailsId` INTEGER NOT NULL, " +
                "`headerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "onboardingSubtitleText" to null,
        )
    }
}
