/*
 * Adds the nullable `defaultMotoboxFlagValue` column to the `User` table by passing a helper the
 * table name, the full target CREATE TABLE statement and the new column paired with a value.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

/**
 * Because it implements the function type (SupportSQLiteDatabase) -> Unit, it can be passed
 * wherever a migration step is expected and run by calling it with a database.
 */
object UserDatabaseMigration23 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The null value fits the column, which the statement declares INTEGER without NOT NULL.
        migration.addColumns(
            "User",
            "CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `name` TEXT, `surname` TEXT, `middlename` TEXT, `phone` TEXT, `email` TEXT, `passportName` TEXT, `passportSurname` TEXT, `passportNumber` TEXT, `passportIssuer` TEXT, `passportAddress` TEXT, `passportIssueDate` INTEGER, `birthDate` INTEGER, `isEmailNotificationsEnabled` INTEGER NOT NULL, `isEmailNewsEnabled` INTEGER NOT NULL, `isStripeTokenRequired` INTEGER NOT NULL, `isPerson` INTEGER NOT NULL, `balance` TEXT, `balanceAvailable` TEXT, `paymentMethods` TEXT NOT NULL, `senderNameForRecipients` TEXT, `areNamedSmsDisabled` INTEGER NOT NULL, `userType` TEXT, `unreadNotificationsCategoryIds` TEXT NOT NULL, `experiments` TEXT NOT NULL, `isCashVoucherIssueAllowed` INTEGER NOT NULL, `defaultMotoboxFlagValue` INTEGER, `single` TEXT NOT NULL, PRIMARY KEY(`single`))",
            *arrayOf(
                "defaultMotoboxFlagValue" to null
            )
        )
    }
}
