package ru.mibetec.base.utils

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.joda.time.Duration

/**
 * Hiding progress indicator which immediately disappears on loading finish looks
 * scary and not beautiful so we display progress to user only if loading takes
 * longer than [delay] and, once shown, keep it visible at least [minDuration] time.
 */
abstract class DelayedProgressTransformer(
    protected val showProgress: () -> Unit,
    private val hideProgress: () -> Unit,
    private val delay: Duration,
    private val minDuration: Duration
) {
    /**
     * This state is per instance and shared by every subscription made through it.
     */
    private var startTime = 0L
    private var timer: Disposable? = null
    private var showing = false

    private fun startShowProgressTimer() {
        timer = Single
            .timer(delay.millis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                showing = true
                showProgress.invoke()
            }
    }

    private fun cancelTimer() {
        timer?.dispose()
    }

    /**
     * Could be used on FlatMap to delay(wait) another disposable
     */
    protected fun createDelayCompletable(): Completable {
        val elapsed = System.currentTimeMillis() - startTime
        return when {
            // The result arrived before the show timer fired, so it passes straight through with
            // no progress shown.
            !showing -> Completable.complete()
            // Example with 500 and 1000 ms: progress appears at 500 ms, the result arrives at 800
            // ms, and it is held 700 ms more so progress stays visible 1000 ms.
            showing && elapsed > (delay.millis + minDuration.millis) -> Completable.complete()
            else -> Completable.timer(delay.millis + minDuration.millis - elapsed, TimeUnit.MILLISECONDS)
        }
    }

    protected fun markStarted() {
        startTime = System.currentTimeMillis()
        startShowProgressTimer()
    }

    protected open fun hideProgressIfShown() {
        // The timer is cancelled first so it cannot show progress after this hide.
        cancelTimer()
        if (showing) {
            showing = false
            hideProgress.invoke()
        }
    }
}
