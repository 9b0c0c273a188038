/*
 * Adds the User table, which holds profile, passport, notification, balance and payment fields for
 * the signed-in account.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration10 : (SupportSQLiteDatabase) -> Unit {

    override fun invoke(migrationTool: SupportSQLiteDatabase) {
        // IF NOT EXISTS turns this into a no-op on a database that already has a User table,
        // leaving its existing columns untouched. The primary key on `single` allows one row per
        // distinct value of that column.
        migrationTool.execSQL(
            "CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `name` TEXT, " +
                    "`surname` TEXT, `middlename` TEXT, `phone` TEXT, `email` TEXT, " +
                    "`passportName` TEXT, `passportSurname` TEXT, `passportNumber` TEXT, `passportIssuer` TEXT, " +
                    "`passportAddress` TEXT, `passportIssueDate` INTEGER, `birthDate` INTEGER, " +
                    "`isEmailNotificationsEnabled` INTEGER NOT NULL, `isEmailNewsEnabled` INTEGER NOT NULL, " +
                    "`isStripeTokenRequired` INTEGER NOT NULL, `isPerson` INTEGER NOT NULL, " +
                    "`balance` TEXT, `balanceAvailable` TEXT, `paymentMethods` TEXT NOT NULL, " +
                    "`senderNameForRecipients` TEXT, `areNamedSmsDisabled` INTEGER NOT NULL, " +
                    "`userType` TEXT, `unreadNotificationsCategoryIds` TEXT NOT NULL, `experiments` TEXT NOT NULL, " +
                    "`single` TEXT NOT NULL, PRIMARY KEY(`single`))"
        )
    }
}
