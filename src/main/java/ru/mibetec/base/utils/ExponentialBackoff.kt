package ru.mibetec.base.utils

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * ExponentialBackoff instance will retry upstream [Flowable] when
 * there is errors in it.
 *
 * Note that [baseDelay] and [maxAttempts] cannot be changed in runtime. Every
 * call of [apply] will use the same values as was passed into constructor.
 */
class ExponentialBackoff(
    /**
     * Maximum amount of attempts to retry.
     */
    private val maxAttempts: Int = 3,
    /**
     * Base of the delay: the n-th retry waits baseDelay^n units.
     */
    private val baseDelay: Long = 2,
    /**
     * Time unit used for creating intervals.
     */
    private val baseDelayUnits: TimeUnit = TimeUnit.SECONDS
) : Function<Flowable<Throwable>, Flowable<*>> {

    /**
     * Return the Flowable that will repeat error every time basing on quantity
     * of retry attempts.
     *
     * @return [Flowable]
     */
    override fun apply(errors: Flowable<Throwable>): Flowable<*> {
        // With the defaults the first error waits 2^1 = 2 s, the second 2^2 = 4 s and the third
        // 2^3 = 8 s, and the fourth is rethrown, so at most maxAttempts retries happen.
        return errors
            .zipWith(Flowable.range(1, maxAttempts + 1), BiFunction { error: Throwable, i: Int ->
                if (i > maxAttempts) throw error
                i
            })
            .flatMap { retryIndex -> Flowable.timer(baseDelay.toDouble().pow(retryIndex.toDouble()).toLong(), baseDelayUnits) }
    }
}
