package startup

/** Runs the application's startup task on the calling thread, before anything else in onCreate. */
object StartupRunner {
    fun start(task: StartupTask) {
        task.run()
    }
}
