/*
 * Adds the invoiceEmail and gstinNumber columns to the User table through the addColumns helper.
 * It passes the helper the full target CREATE TABLE statement together with the new column names.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

internal object UserDatabaseMigration32 : (SupportSQLiteDatabase) -> Unit {

    override fun invoke(migration: SupportSQLiteDatabase) {
        // Each pair names a new column and the value that existing rows receive; both values are
        // null, which the schema accepts because neither column is NOT NULL.
        migration.addColumns(
            "User",
            """
                CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `name` TEXT, `surname` TEXT, `middlename` TEXT, `phone` TEXT, `email` TEXT, `passportName` TEXT, `passportSurname` TEXT, `passportNumber` TEXT, `passportIssuer` TEXT, `passportAddress` TEXT, `isEmailNotificationsEnabled` INTEGER NOT NULL, `isEmailNewsEnabled` INTEGER NOT NULL, `isStripeTokenRequired` INTEGER NOT NULL, `isPerson` INTEGER NOT NULL, `balance` TEXT, `balanceAvailable` TEXT, `senderNameForRecipients` TEXT, `areNamedSmsDisabled` INTEGER NOT NULL, `userType` TEXT, `unreadNotificationsCategoryIds` TEXT NOT NULL, `isCashVoucherIssueAllowed` INTEGER NOT NULL, `defaultMotoboxFlagValue` INTEGER, `single` TEXT NOT NULL, `invoiceEmail` TEXT, `gstinNumber` TEXT, PRIMARY KEY(`single`))
                """.trimIndent(),
            "invoiceEmail" to null,
            "gstinNumber" to null,
        )
    }
}
