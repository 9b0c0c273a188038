/*
 * Adds a non-null provider column to the BankCard table and fills each existing row with the
 * UNKNOWN provider label.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns
import ru.mibetec.model.bank_card.local.BankCard

/**
 * 1) Adds `provider` field to [BankCard] entity.
 */
object UserDatabaseMigration14 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The statement gives the table's full shape after the change, and provider is TEXT NOT
        // NULL, so existing rows need a non-null value.
        migration.addColumns(
            "BankCard",
            "CREATE TABLE IF NOT EXISTS `BankCard` " +
                    "(`id` INTEGER NOT NULL, `bankCardNumberMask` TEXT NOT NULL, `type` TEXT, " +
                    "`isLastUsed` INTEGER NOT NULL, `expirationDate` INTEGER, " +
                    "`provider` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "provider" to BankCard.Provider.UNKNOWN.label
        )
    }
}
