/*
 * Exceptions thrown by the task are not caught and reach the caller.
 */
package startup

/**
 * Runs the application's startup task on the calling thread, before anything else in onCreate.
 * The component binds no task for App, so a null task runs nothing.
 */
object StartupRunner {
    fun start(task: StartupTask?) {
        task?.run()
    }
}
