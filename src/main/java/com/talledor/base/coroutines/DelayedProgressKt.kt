package com.talledor.base.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Show progress controlled manner. If main [block] completed before [delay]
 * passed, then progress is never shown. Otherwise,
 * it is displayed for minimum [minDuration] time.
 */
suspend fun <T> withDelayedProgressAsync(
    showProgress: suspend () -> Unit,
    hideProgress: (suspend () -> Unit)? = null,
    delay: Duration = 300.milliseconds,
    minDuration: Duration = 1000.milliseconds,
    block: suspend CoroutineScope.() -> T
): Deferred<T> = coroutineScope {
    var isProgressDisplayed = false
    val progressTimer = launch {
        // If block finishes within delay, this job is cancelled here and progress is never shown.
        delay(delay.inWholeMilliseconds)
        // Set before showProgress so a block finishing mid-show waits for the full minDuration.
        isProgressDisplayed = true
        showProgress()
        delay(minDuration.inWholeMilliseconds)
        hideProgress?.invoke()
    }
    // Runs concurrently with the timer; coroutineScope returns only after both finish, so the
    // Deferred is already complete.
    async {
        block().also {
            // Join keeps the result back until hideProgress has run, so progress stays visible at
            // least minDuration.
            if (!isProgressDisplayed) progressTimer.cancel()
            else progressTimer.join()
        }
    }
}
