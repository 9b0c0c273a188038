/*
 * Removes four columns from `User` through a helper that receives the table name, the schema the
 * table keeps, and the names of the columns to drop.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.dropColumns

object UserDatabaseMigration25 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The statement is the earlier `User` column set minus exactly `passportIssueDate`,
        // `birthDate`, `paymentMethods` and `experiments`, the four names passed below, so the two
        // lists agree.
        migration.dropColumns(
            "User",
            "CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `name` TEXT, `surname` TEXT, `middlename` TEXT, `phone` TEXT, `email` TEXT, `passportName` TEXT, `passportSurname` TEXT, `passportNumber` TEXT, `passportIssuer` TEXT, `passportAddress` TEXT, `isEmailNotificationsEnabled` INTEGER NOT NULL, `isEmailNewsEnabled` INTEGER NOT NULL, `isStripeTokenRequired` INTEGER NOT NULL, `isPerson` INTEGER NOT NULL, `balance` TEXT, `balanceAvailable` TEXT, `senderNameForRecipients` TEXT, `areNamedSmsDisabled` INTEGER NOT NULL, `userType` TEXT, `unreadNotificationsCategoryIds` TEXT NOT NULL, `isCashVoucherIssueAllowed` INTEGER NOT NULL, `defaultMotoboxFlagValue` INTEGER, `single` TEXT NOT NULL, PRIMARY KEY(`single`))",
            *arrayOf(
                "passportIssueDate",
                "birthDate",
                "paymentMethods",
                "experiments"
            )
        )
    }
}
