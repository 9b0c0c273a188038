package ru.mibetec.base.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.Duration

/**
 * Hiding progress indicator which immediately disappears on loading finish looks
 * scary and not beautiful so we display progress to user only if loading takes
 * longer than [delay] and, once shown, keep it visible at least [minDuration] time.
 */
class DelayedProgressSingleTransformer<T : Any>(
    showProgress: () -> Unit,
    hideProgress: () -> Unit,
    delay: Duration = Duration(500),
    minDuration: Duration = Duration(1000)
) : DelayedProgressTransformer(showProgress, hideProgress, delay, minDuration), SingleTransformer<T, T> {

    override fun apply(upstream: Single<T>): SingleSource<T> {
        // The show timer starts on subscribe. A success waits until progress has been visible for
        // minDuration. The result and the hide in doFinally (after success, error or disposal)
        // come on the main thread.
        return upstream
            .doOnSubscribe { markStarted() }
            .flatMap { result ->
                createDelayCompletable()
                    .toSingleDefault(result)
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideProgressIfShown() }
    }
}
