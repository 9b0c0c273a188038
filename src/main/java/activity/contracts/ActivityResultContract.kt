package activity.contracts

import android.content.Context
import android.content.Intent

/**
 * A contract specifying that an activity can be called with an input of type [I]
 * and produce an output of type [O].
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Creates the intent that launches the activity for the given [input].
     */
    abstract fun createIntent(
        context: Context,
        input: I,
    ): Intent

    /**
     * Converts the result code and intent returned by the activity to [O].
     */
    abstract fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): O

    /**
     * Optionally returns a result for [input] without launching an activity.
     * Returns null by default.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I,
    ): SynchronousResult<O>? = null

    /**
     * A result returned directly by [getSynchronousResult] instead of
     * launching into a separate activity.
     */
    class SynchronousResult<O>(
        val value: O,
    )
}
