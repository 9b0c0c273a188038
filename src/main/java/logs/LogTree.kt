/*
 * Subclasses implement log for one destination; callers go through dispatchLog, which passes all
 * four arguments to log unchanged.
 */
package logs

import io.github.aakira.napier.LogLevel

/** A destination of the app's log lines (logcat, the rolling log file). */
abstract class LogTree {
    abstract fun log(priority: LogLevel, tag: String?, throwable: Throwable?, message: String?)

    fun dispatchLog(priority: LogLevel, tag: String?, throwable: Throwable?, message: String?) {
        log(priority, tag, throwable, message)
    }
}
