/*
 * Adds the OrderPaymentProvider table, with one row per provider value. Each row is tied to an
 * AppServerConfig row and is removed with it by ON DELETE CASCADE.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object StaticDatabaseMigration21 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `OrderPaymentProvider` (`provider` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`provider`), FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        // Indexes parentId so that those cascade deletes need no full table scan.
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderPaymentProvider_parentId` ON `OrderPaymentProvider` (`parentId`)")
    }
}
