package com.zenberel.delivery.client.db

import l2.AppReportPresenterModule

/**
 * Creates the PushStatus table, keyed by id; IF NOT EXISTS makes a repeated run a no-op.
 */
object UserDatabaseMigration3 : (AppReportPresenterModule) -> Unit {
    override fun invoke(migration: AppReportPresenterModule) {
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `PushStatus` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
    }
}
