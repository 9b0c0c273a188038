package com.zenberel.delivery.client

import android.app.backup.BackupManager
import android.content.Context

/** Android Backup: the app's data is backed up again once the signed-in user changes. */
object CustomBackupAgent {
    fun requestBackup(context: Context) {
        BackupManager(context).dataChanged()
    }
}
