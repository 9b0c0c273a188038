package com.zenberel.delivery.client.db

import l2.g_2

/**
 * Adds a new [VolumeDiscountStateRecord] entity to support storing volume discount state in the database.
 */
object UserDatabaseMigration16 : Function1<g_2, Unit> {
    /**
     * This migration only creates a new table, so it leaves existing data untouched. IF NOT EXISTS
     * skips the step if the table already exists.
     */
    override fun invoke(migration: g_2) {
        migration.t(
            "CREATE TABLE IF NOT EXISTS `VolumeDiscountStateRecord` " +
                "(`id` INTEGER NOT NULL, `volumeDiscountStateJson` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
    }
}
