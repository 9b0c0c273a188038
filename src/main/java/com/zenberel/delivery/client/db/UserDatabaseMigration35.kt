/*
 * Called as a function with the open database, it runs one ALTER TABLE that adds hasPassword as
 * NOT NULL INTEGER. The DEFAULT 0 is what lets SQLite fill the rows already stored.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the user's has-password flag to User in place, so the stored columns keep their order
 * whichever earlier steps built the table; a stored user reads false until the profile is fetched
 * again.
 */
internal object UserDatabaseMigration35 : (SupportSQLiteDatabase) -> Unit {

    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL("ALTER TABLE `User` ADD COLUMN `hasPassword` INTEGER NOT NULL DEFAULT 0")
    }
}
