/*
 * Creates the MigrationPopup table if it is absent. Here id, phase, showingPeriodHours, logoUrl
 * and newAppPackageName are NOT NULL, while the four text labels may be null.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object StaticDatabaseMigration36 : Function1<SupportSQLiteDatabase, Unit> {

    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL("CREATE TABLE IF NOT EXISTS `MigrationPopup` (`id` INTEGER NOT NULL, `phase` TEXT NOT NULL, `showingPeriodHours` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `downloadButtonTitle` TEXT, `skipButtonTitle` TEXT, `logoUrl` TEXT NOT NULL, `newAppPackageName` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
