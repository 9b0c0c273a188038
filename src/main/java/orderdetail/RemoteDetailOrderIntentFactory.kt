/*
 * Builds order detail intents, choosing the target activity from remote config.
 */
package orderdetail

import android.content.Context
import android.content.Intent
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.orders.detailv2.DetailOrderV2Activity
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/**
 * Opens an order's details under the extras both hosts read: in [DetailOrderV2Activity] (the new
 * tracking screen) when the remote config turns it on, otherwise in [DetailOrderActivity].
 */
class RemoteDetailOrderIntentFactory(
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
) : DetailOrderIntentFactory {

    /**
     * The flag is read on every call, so a config change affects the next intent; both targets get
     * the same three extras, trackMode under "shouldOpenMessages" and createOtpOnOpen under
     * "popupsAllowedKey".
     */
    override fun create(context: Context, orderId: Long, trackMode: Boolean, createOtpOnOpen: Boolean): Intent =
        Intent(
            context,
            if (firebaseConfigProvider.shouldShowNewOrderTrackingScreen) DetailOrderV2Activity::class.java
            else DetailOrderActivity::class.java
        )
            .putExtra("orderId", orderId)
            .putExtra("shouldOpenMessages", trackMode)
            .putExtra("popupsAllowedKey", createOtpOnOpen)

    /**
     * The push variant fixes trackMode to false and createOtpOnOpen to true, then adds the push id
     * under "PUSH_ID".
     */
    override fun create(context: Context, orderId: Long, pushId: String): Intent =
        create(context, orderId, false, true).putExtra("PUSH_ID", pushId)
}
