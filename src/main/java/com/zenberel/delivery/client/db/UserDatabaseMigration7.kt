/*
 * Adds a nullable expirationDate column to BankCard through addColumns, which gets the table's
 * full schema, then makes sure ComposeAddressDataRecord has its parentId index.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

internal object UserDatabaseMigration7 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.addColumns(
            "BankCard",
            "CREATE TABLE IF NOT EXISTS `BankCard` (`id` INTEGER NOT NULL, `bankCardNumberMask` TEXT NOT NULL, `type` TEXT, `isLastUsed` INTEGER NOT NULL, `expirationDate` INTEGER, PRIMARY KEY(`id`))",
            "expirationDate" to null,
        )
        // IF NOT EXISTS makes this a no-op where the index already exists; the same statement
        // recurs in the next two migrations.
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
    }
}
