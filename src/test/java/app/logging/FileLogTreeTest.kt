/*
 * Starts one Backend for the whole class and logs an error with its exception. It then polls the
 * log file under the app's files directory until the exception text appears or five seconds pass,
 * because the line can reach the file after the call has returned.
 */
package app.logging

import backend.Backend
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** F15: the app's log lines, errors with their stack, reach the rolling log file that a problem report attaches. */
@RunWith(RobolectricTestRunner::class)
class FileLogTreeTest {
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
    fun appLogLinesReachTheLogFile() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "logs/log.txt")
        logError(IllegalStateException("order 42 missing")) { "Failed to get order" }
        val until = System.currentTimeMillis() + 5000
        while (!file.readText().contains("order 42 missing") && System.currentTimeMillis() < until) Thread.sleep(20)
        val log = file.readText()
        // The message line must be followed directly by the exception's class and message, so the
        // stack is written right under the message.
        assertTrue(log, log.contains("Failed to get order\njava.lang.IllegalStateException: order 42 missing"))
    }
}
