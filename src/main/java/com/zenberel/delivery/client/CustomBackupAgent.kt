/*
 * dataChanged only flags the app's data as changed; the system chooses when the backup runs.
 */
package com.zenberel.delivery.client

import android.app.backup.BackupManager
import android.content.Context

/** Asks the system for a new backup of the app's data, as App does when the sign-in state changes. */
object CustomBackupAgent {
    fun requestBackup(context: Context) {
        BackupManager(context).dataChanged()
    }
}
