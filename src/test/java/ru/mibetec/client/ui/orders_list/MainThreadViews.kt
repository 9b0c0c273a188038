/*
 * Installs a wrapping Rx error handler before each test and, after it, fails with the stack traces
 * of every captured error whose cause chain shows a view touched off the main thread.
 */
package ru.mibetec.client.ui.orders_list

import io.reactivex.plugins.RxJavaPlugins
import java.util.Collections
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource

/**
 * Test support: fails the test when the app touched a view off the main thread. The app's Rx error
 * handler drops such a throw (CalledFromWrongThreadException, "must have a looper" from a view that
 * makes a Handler, or an animator started off a looper thread), so the screen only stays wrong.
 */
class MainThreadViews : ExternalResource() {
    /**
     * This list is synchronized because Rx errors can be reported from any thread.
     */
    private val seen = Collections.synchronizedList(mutableListOf<Throwable>())

    override fun before() {
        val app = RxJavaPlugins.getErrorHandler()
        // Each error is recorded and then passed to the previous handler, if one was set, so the
        // app's own handling still runs.
        RxJavaPlugins.setErrorHandler { seen += it; app?.accept(it) }
    }

    override fun after() {
        // The list is copied under its lock before filtering, since iterating a synchronized list
        // needs that lock. generateSequence walks each error's causes until null.
        val wrong = synchronized(seen) { seen.toList() }.filter { error ->
            generateSequence(error) { it.cause }.any {
                it.javaClass.simpleName == "CalledFromWrongThreadException" || it.message.orEmpty().contains("must have a looper") ||
                    it.message.orEmpty().contains("Animators may only be run on Looper threads")
            }
        }
        // The assertion message joins the stack traces of all matching errors, one after another.
        assertTrue(wrong.joinToString("\n") { it.stackTraceToString() }, wrong.isEmpty())
    }
}
