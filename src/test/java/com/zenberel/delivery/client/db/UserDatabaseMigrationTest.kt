/*
 * Builds the user database once at the current schema to create its file, rewrites that file into
 * the schema 35 state with plain SQLite, and reopens it through UserDatabase so the upgrade to 36
 * runs. The stored user is then read back through UserDao. The test runs with a plain Application,
 * so the app's own App class is not created.
 */
package com.zenberel.delivery.client.db

import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mibetec.client.model.auth.local.UserDao

/** B23: a user table stored at schema 35 (no has-password column) opens at 36 with its user kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserDatabaseMigrationTest {

    @Test
    fun aStoredUserSurvivesTheUpgrade() {
        val context = RuntimeEnvironment.getApplication()
        val name = "user-migration-test"
        // Reading writableDatabase forces the file and Room's master table to be created, and the
        // raw edits below then change them.
        UserDatabase.build(context, name).apply { openHelper.writableDatabase; close() }
        // The same file as schema 35 left it: the user table without the column, the hash and version of then.
        SQLiteDatabase.openDatabase(context.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            execSQL("DROP TABLE `User`")
            execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `name` TEXT, `surname` TEXT, `middlename` TEXT, `phone` TEXT, `email` TEXT, `passportName` TEXT, `passportSurname` TEXT, `passportNumber` TEXT, `passportIssuer` TEXT, `passportAddress` TEXT, `isEmailNotificationsEnabled` INTEGER NOT NULL, `isEmailNewsEnabled` INTEGER NOT NULL, `isStripeTokenRequired` INTEGER NOT NULL, `isPerson` INTEGER NOT NULL, `balance` TEXT, `balanceAvailable` TEXT, `senderNameForRecipients` TEXT, `areNamedSmsDisabled` INTEGER NOT NULL, `userType` TEXT, `unreadNotificationsCategoryIds` TEXT NOT NULL, `isCashVoucherIssueAllowed` INTEGER NOT NULL, `defaultMotoboxFlagValue` INTEGER, `invoiceEmail` TEXT, `gstinNumber` TEXT, `single` TEXT NOT NULL, PRIMARY KEY(`single`))")
            // Only the NOT NULL columns and the phone are filled, so the old row is as small as
            // that schema allows; single is the primary key.
            execSQL("INSERT INTO `User` (`userId`, `phone`, `isEmailNotificationsEnabled`, `isEmailNewsEnabled`, `isStripeTokenRequired`, `isPerson`, `areNamedSmsDisabled`, `unreadNotificationsCategoryIds`, `isCashVoucherIssueAllowed`, `single`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", arrayOf<Any>(7L, "919000000001", 0, 0, 0, 1, 0, "[]", 0, "single"))
            execSQL("UPDATE room_master_table SET identity_hash = ?", arrayOf<Any>("8be960da77a858d31cbeec781244455c"))
            // Setting the SQLite user version to 35 makes the next open treat the file as older
            // than the current schema and migrate it.
            version = 35
            close()
        }

        val database = UserDatabase.build(context, name)
        val user = database.wrapper.getService(UserDao::class.java)!!.getUser()!!
        database.close()
        assertEquals("919000000001", user.phone)
        // The row predates the column, so after migration it reads false.
        assertFalse(user.hasPassword)
    }
}
