/*
 * Forwards log calls to the planted tree through a Napier antilog. Until plant runs, log drops
 * every call.
 */
package logs

import io.github.aakira.napier.Antilog
import io.github.aakira.napier.LogLevel
import io.github.aakira.napier.Napier

/** Routes the app's log calls through Napier to the planted [LogTree]s. */
object LogRouter {
    /**
     * Set once plant runs and never cleared.
     */
    private var planted = false

    @JvmStatic
    fun plant(tree: LogTree) {
        // One tree at a time: a tree planted again (a new App in the same process) replaces the old one.
        Napier.takeLogarithm()
        Napier.base(object : Antilog() {
            override fun performLog(priority: LogLevel, tag: String?, throwable: Throwable?, message: String?) {
                tree.dispatchLog(priority, tag, throwable, message)
            }
        })
        planted = true
    }

    fun log(
        priority: LogLevel = LogLevel.DEBUG,
        throwable: Throwable? = null,
        tag: String? = null,
        message: () -> String
    ) {
        // The message lambda runs only once a tree is planted, so an unplanted call never builds
        // its string.
        if (planted) Napier.log(priority, tag, throwable, message())
    }
}
