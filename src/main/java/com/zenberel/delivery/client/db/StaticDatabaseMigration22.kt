/*
 * Creates the standalone RoomInsuranceTemplate table, which has no foreign key. It is keyed by its
 * own AUTOINCREMENT id rather than by templateId, so templateId values may repeat.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object StaticDatabaseMigration22 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL("CREATE TABLE IF NOT EXISTS `RoomInsuranceTemplate` (`templateId` INTEGER NOT NULL, `templateCode` TEXT NOT NULL, `amout` TEXT NOT NULL, `absoluteFeeAmount` TEXT, `relativeFeePercent` REAL, `title` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
    }
}
