/*
 * Wraps a Completable so progress is timed around it. markStarted runs at subscription, and after
 * the upstream completes, the Completable from createDelayCompletable, created only then through
 * defer, must finish before completion goes downstream.
 */
package ru.mibetec.base.utils

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.Duration

/**
 * [DelayedProgressSingleTransformer] for a [Completable]: progress shows after [delay] and, once
 * shown, stays at least [minDuration].
 */
class DelayedProgressCompletableTransformer(
    showProgressAction: () -> Unit,
    hideProgressAction: () -> Unit,
    delay: Duration = Duration(500),
    minDuration: Duration = Duration(1000)
) : DelayedProgressTransformer(showProgressAction, hideProgressAction, delay, minDuration), CompletableTransformer {

    override fun apply(upstream: Completable): CompletableSource {
        // Subscription happens on computation and events reach the main thread, so doFinally calls
        // hideProgressIfShown on completion, error or disposal. An error skips the andThen wait.
        return upstream
            .doOnSubscribe { markStarted() }
            .andThen(Completable.defer { createDelayCompletable() })
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideProgressIfShown() }
    }
}
