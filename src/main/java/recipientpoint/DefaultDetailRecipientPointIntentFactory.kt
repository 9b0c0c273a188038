/*
 * Builds intents for the recipient point detail activity.
 */
package recipientpoint

import android.content.Context
import android.content.Intent

/**
 * Opens a recipient point in the recipient-point detail activity under the extras it and its base
 * read. The activity is named by class name, so this factory does not load the detail screens.
 */
class DefaultDetailRecipientPointIntentFactory : DetailRecipientPointIntentFactory {

    /**
     * Same intent as the list variant, plus the push id under "PUSH_ID".
     */
    override fun create(context: Context, recipientPointId: Long, pushId: String): Intent =
        createIntent(context, recipientPointId).putExtra("PUSH_ID", pushId)

    /**
     * setClassName uses the context's package, so the name string must match the real activity or
     * starting it fails.
     */
    override fun createIntent(context: Context, recipientPointId: Long): Intent =
        Intent()
            .setClassName(context, "com.zenberel.delivery.client.ui.recipient_point_detail.DetailRecipientPointActivity")
            .putExtra("recipientPointIdKey", recipientPointId)
}
