/*
 * Wraps a slow Single and a failing Completable in the delayed-progress transformers and records
 * each callback, along with whether it ran on the main looper. The timers fire on RxJava's
 * computation threads, so records may come from other threads; the list is synchronized for that,
 * and the test pumps the main looper until the expected count arrives.
 */
package ru.mibetec.base.utils

import android.os.Looper
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import java.util.Collections
import java.util.concurrent.TimeUnit
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Delayed progress: shown by its timer, hidden at the end, and the result handed on, all on the main thread (they touch views). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DelayedProgressTransformerTest {
    private val seen = Collections.synchronizedList(mutableListOf<String>())

    /**
     * An entry is the event name, then true or false for the main-looper check, for example "show
     * true".
     */
    private fun note(what: String) { seen += "$what ${Looper.myLooper() == Looper.getMainLooper()}" }

    /**
     * Polls for at most ten seconds, idling the main looper every 10 ms so that posted callbacks
     * run. It returns once count entries exist, and on timeout it returns quietly, leaving the
     * failure to the assertion.
     */
    private fun until(count: Int) {
        val until = System.currentTimeMillis() + 10_000
        while (seen.size < count && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aSlowLoadShowsProgressThenItsResultAndHidesItOnTheMainThread() {
        // The load takes 300 ms, longer than both durations passed, so show is expected before the
        // result and hide after it.
        Single.timer(300, TimeUnit.MILLISECONDS).map { "result" }
            .compose(DelayedProgressSingleTransformer({ note("show") }, { note("hide") }, Duration.ZERO, Duration(100)))
            .subscribe { result -> note(result) }
        until(3)
        assertEquals(listOf("show true", "result true", "hide true"), seen.toList())
    }

    @Test
    fun aFailureHidesTheProgressOnTheMainThread() {
        Completable.timer(300, TimeUnit.MILLISECONDS).andThen(Completable.error(IOException("offline")))
            .compose(DelayedProgressCompletableTransformer({ note("show") }, { note("hide") }, Duration.ZERO, Duration(100)))
            .subscribe({}, { note("error") })
        until(3)
        assertEquals(listOf("show true", "error true", "hide true"), seen.toList())
    }
}
