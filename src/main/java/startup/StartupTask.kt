/*
 * A fun interface, so callers can pass a lambda wherever a task is expected.
 */
package startup

/** Work the application hands to [StartupRunner] at the start of its onCreate. */
fun interface StartupTask {
    fun run()
}
