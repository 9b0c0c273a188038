/*
 * Wraps ProcessPhoenix.triggerRebirth, which starts the app again and ends the current process.
 */
package restart

import android.content.Context
import com.jakewharton.processphoenix.ProcessPhoenix

/** Restarts the app's process into its launcher activity. */
class ApplicationRestarter(private val context: Context) {
    fun restart() {
        ProcessPhoenix.triggerRebirth(context)
    }
}
