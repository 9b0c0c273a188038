/*
 * Adds the isCashVoucherIssueAllowed flag column to the User table. addColumns receives the table
 * name, the CREATE TABLE statement for the table after the change, and a name-to-value pair whose
 * false fills existing rows.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

/**
 * 1) Adds `isCashVoucherIssueAllowed` field to [User] entity.
 */
object UserDatabaseMigration22 : Function1<SupportSQLiteDatabase, Unit> {
    /**
     * Runs the one column change on the database passed in; no index step follows.
     */
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The User table is keyed by the TEXT column single rather than userId. The new column is
        // INTEGER NOT NULL, so the fill value must not be null.
        migration.addColumns(
            "User",
            "CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `name` TEXT, " +
                    "`surname` TEXT, `middlename` TEXT, `phone` TEXT, `email` TEXT, " +
                    "`passportName` TEXT, `passportSurname` TEXT, `passportNumber` TEXT, " +
                    "`passportIssuer` TEXT, `passportAddress` TEXT, " +
                    "`passportIssueDate` INTEGER, `birthDate` INTEGER, " +
                    "`isEmailNotificationsEnabled` INTEGER NOT NULL, " +
                    "`isEmailNewsEnabled` INTEGER NOT NULL, " +
                    "`isStripeTokenRequired` INTEGER NOT NULL, " +
                    "`isPerson` INTEGER NOT NULL, " +
                    "`balance` TEXT, `balanceAvailable` TEXT, `paymentMethods` TEXT NOT NULL, " +
                    "`senderNameForRecipients` TEXT, `areNamedSmsDisabled` INTEGER NOT NULL, " +
                    "`userType` TEXT, `unreadNotificationsCategoryIds` TEXT NOT NULL, " +
                    "`experiments` TEXT NOT NULL, `isCashVoucherIssueAllowed` INTEGER NOT NULL, " +
                    "`single` TEXT NOT NULL, PRIMARY KEY(`single`))",
            "isCashVoucherIssueAllowed" to false
        )
    }
}
