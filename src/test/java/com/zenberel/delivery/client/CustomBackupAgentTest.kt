/*
 * Starts one Backend for the class and opens the app signed in. It then signs out and polls
 * Robolectric's BackupManager shadow until the data-changed count rises or five seconds pass.
 */
package com.zenberel.delivery.client

import android.app.backup.BackupManager
import backend.Backend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.zenberel.delivery.client.ui.profile.flow.launch

/** F14: signing out changes the auth state, and App asks the system for a backup. */
@RunWith(RobolectricTestRunner::class)
class CustomBackupAgentTest {
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun signingOutRequestsABackup() {
        val app = RuntimeEnvironment.getApplication() as App
        launch(signedIn = true)
        val backups = shadowOf(BackupManager(app))
        // Counting from the value before sign-out ignores calls made while the app started, and
        // the final check demands exactly one new request.
        val before = backups.dataChangedCount
        // blockingAwait returns once the logout completes, but the backup request can come later,
        // which is why the count is polled.
        app.authProvider.logout().blockingAwait()
        val until = System.currentTimeMillis() + 5000
        while (backups.dataChangedCount == before && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(before + 1, backups.dataChangedCount)
    }
}
