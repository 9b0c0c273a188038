@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Run new coroutine immediately in the current thread up until the first suspension point.
 */
fun <R, T> (suspend R.() -> T).startUndispatched(receiver: R, completion: Continuation<T>) {
    // The probe wraps the completion so debug tooling can see this coroutine; every later resume
    // goes through it, not through the raw completion.
    val probeCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // run the block with the thread-local state of the completion's context installed
        val oldThreadContext = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, probeCompletion)
        } finally {
            // The thread context is restored even when the block throws, so the caller's
            // thread-local state never leaks the coroutine's values.
            restoreThreadContext(context, oldThreadContext)
        }
    } catch (e: Throwable) {
        // A synchronous throw from the block is delivered to the completion rather than to the
        // caller; this function itself never throws.
        probeCompletion.resumeWithException(e)
        return
    }
    // When the block suspends, the completion is resumed later by the block itself, so it must not
    // be resumed here as well.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        probeCompletion.resume(result as T)
    }
}

/**
 * Runs the block undispatched in this scope coroutine and returns its result, or
 * [COROUTINE_SUSPENDED] if the block or the scope's children have not finished yet.
 */
internal fun <T, R> ScopeCoroutine<T>.runInCoroutine(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A synchronous failure is turned into a completion state so it goes through the same
        // makeCompletingOnce path as a normal result.
        CompletedExceptionally(e)
    }

    return if (result === COROUTINE_SUSPENDED) {
        COROUTINE_SUSPENDED
    } else {
        // The block's outcome is offered to the job once; the returned state may differ from it,
        // for example when the job was cancelled first.
        val state = this@runInCoroutine.makeCompletingOnce(result)

        // children are still running: suspend until they complete
        if (state !== COMPLETING_WAITING_CHILDREN) {
            if (state is CompletedExceptionally) {
                // Failures surface to the caller as a thrown exception, not as a returned value.
                throw state.cause
            }
            state.unboxState()
        } else {
            COROUTINE_SUSPENDED
        }
    }
}

/**
 * Same as [runInCoroutine], but a timeout of this very coroutine is not rethrown: the block's
 * own result is returned instead, unless the block itself failed.
 */
internal fun <T, R> ScopeCoroutine<T>.runWithTimeoutCheck(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }

    return when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> {
            val state = this@runWithTimeoutCheck.makeCompletingOnce(result)
            when {
                // children are still running: suspend until they complete
                state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
                state is CompletedExceptionally -> {
                    val cause = state.cause
                    // Only a timeout raised by this same coroutine is absorbed; a timeout from an
                    // enclosing coroutine, or any other cause, is rethrown.
                    if (cause !is TimeoutCancellationException || cause.coroutine !== this@runWithTimeoutCheck) {
                        throw cause
                    }
                    // The block's own failure takes precedence over the absorbed timeout.
                    if (result is CompletedExceptionally) {
                        throw result.cause
                    }
                    // The block's raw result is returned, not the cancelled state, so a block that
                    // finished at the timeout still yields its value.
                    result
                }
                else -> state.unboxState()
            }
        }
    }
}
