package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds a new [VolumeDiscountStateRecord] entity to support storing volume discount state in the database.
 */
object UserDatabaseMigration16 : Function1<SupportSQLiteDatabase, Unit> {
    /**
     * This migration only creates a new table, so it leaves existing data untouched. IF NOT EXISTS
     * skips the step if the table already exists.
     */
    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `VolumeDiscountStateRecord` " +
                "(`id` INTEGER NOT NULL, `volumeDiscountStateJson` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
    }
}
