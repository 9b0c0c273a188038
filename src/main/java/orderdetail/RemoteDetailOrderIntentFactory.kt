package orderdetail

import android.content.Context
import android.content.Intent
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/**
 * Opens an order's details in [DetailOrderActivity] under the extras it reads. The remote config
 * is taken for the choice of the tracking screen; DetailOrderActivity is the one host in the tree.
 */
class RemoteDetailOrderIntentFactory(
    @Suppress("unused") private val firebaseConfigProvider: FirebaseConfigProviderContract,
) : DetailOrderIntentFactory {

    override fun create(context: Context, orderId: Long, trackMode: Boolean, createOtpOnOpen: Boolean): Intent =
        Intent(context, DetailOrderActivity::class.java)
            .putExtra("orderId", orderId)
            .putExtra("shouldOpenMessages", trackMode)
            .putExtra("popupsAllowedKey", createOtpOnOpen)

    override fun create(context: Context, orderId: Long, pushId: String): Intent =
        create(context, orderId, false, true).putExtra("PUSH_ID", pushId)
}
