package recipientpoint

import android.content.Context
import android.content.Intent

/** Intents that open a recipient point's details. */
interface DetailRecipientPointIntentFactory {
    /** The details of a recipient point opened from its push. */
    fun create(context: Context, recipientPointId: Long, pushId: String): Intent

    /** The details of a recipient point opened from the orders list. */
    fun createIntent(context: Context, recipientPointId: Long): Intent
}
