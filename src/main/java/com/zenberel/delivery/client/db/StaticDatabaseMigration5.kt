/*
 * Drops and recreates AppServerConfig with the migration 4 columns plus a nullable
 * maxPointTakingAmount text column, discarding any stored config row.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object StaticDatabaseMigration5 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // This DROP TABLE is unguarded, so AppServerConfig must exist or execSQL throws; migration
        // 4 leaves that true.
        migration.execSQL("DROP TABLE `AppServerConfig`")
        // maxPointTakingAmount is TEXT without NOT NULL, so rows inserted later may leave it out.
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `AppServerConfig` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`isOrderCreationAllowed` INTEGER NOT NULL, " +
                "`isOrderStoreToGoEnabled` INTEGER NOT NULL, " +
                "`currentRegionId` INTEGER NOT NULL, " +
                "`appMinVersion` TEXT, " +
                "`requiredAppVersion` TEXT, " +
                "`isBuyoutAllowed` INTEGER NOT NULL, " +
                "`isShowFlagSendMeSms` INTEGER NOT NULL, " +
                "`defaultValueFlagSendMeSms` INTEGER NOT NULL, " +
                "`isShowFlagSendSmsToRecipient` INTEGER NOT NULL, " +
                "`defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, " +
                "`maxPointTakingAmount` TEXT)"
        )
    }
}
