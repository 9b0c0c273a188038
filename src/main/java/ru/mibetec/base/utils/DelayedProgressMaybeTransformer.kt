/*
 * The same timing as the Completable form, applied to a Maybe. markStarted runs on subscription,
 * then a success value is held until createDelayCompletable completes and is re-emitted through
 * toSingleDefault.
 */
package ru.mibetec.base.utils

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.Duration

/**
 * The [Maybe] form of [DelayedProgressSingleTransformer]: progress shows only when loading takes
 * longer than [delay] and, once shown, stays at least [minDuration].
 */
class DelayedProgressMaybeTransformer<T : Any>(
    showProgress: () -> Unit,
    hideProgress: () -> Unit,
    delay: Duration = Duration(500),
    minDuration: Duration = Duration(1000)
) : DelayedProgressTransformer(showProgress, hideProgress, delay, minDuration), MaybeTransformer<T, T> {

    override fun apply(upstream: Maybe<T>): MaybeSource<T> {
        // flatMap runs only on success, so an empty or failing Maybe ends at once. Either way,
        // doFinally calls hideProgressIfShown after delivery on the main thread.
        return upstream
            .doOnSubscribe { markStarted() }
            .flatMap { result -> createDelayCompletable().toSingleDefault(result).toMaybe() }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideProgressIfShown() }
    }
}
