package activity.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * A basic [ActivityResultContract] that allows the caller to pass in an Intent, receiving an [ActivityResult].
 */
class IntentPassthroughContract : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * Empty, but lets callers declare extensions on the companion.
     */
    companion object {}

    override fun createIntent(
        context: Context,
        input: Intent,
    ): Intent = input

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): ActivityResult = ActivityResult(resultCode, intent)
}
