/*
 * Implements the review contract on top of InAppUpdateManager. Its limits come from the client
 * config, and the time of the last request is kept in key-value storage. requestReview stores the
 * completion and asks the manager to prepare the flow.
 */
package appreview

import android.os.CountDownTimer
import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.longPreference
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import java.util.concurrent.TimeUnit

/**
 * Asks for an in-app review when the client config enables it, the rating reaches its minimum and
 * the display gap has passed since the last request (kept in app_update_model).
 */
class AppUpdateProvider(
    storage: KeyValueStorage,
    private val clientConfigDao: AppClientConfig,
    private val inAppUpdateManager: InAppUpdateManager
) : AppReviewProvider {

    private var lastReviewRequestMillis: Long by storage.longPreference(key = "lastReviewRequestMillis", defaultValue = 0L)
    private var completion: ((Boolean) -> Unit)? = null

    override fun isEnabled() = clientConfigDao.isInAppReviewEnabled

    /**
     * Both limits must hold. For example, with a minimum rating of 4 and a 30-day gap, a rating of
     * 5 given 31 days after the last request passes. The stored default of 0 makes the first
     * request pass the gap check.
     */
    override fun shouldRequestReview(rating: Int) = rating >= clientConfigDao.inAppReviewMinRating &&
        System.currentTimeMillis() - lastReviewRequestMillis >= TimeUnit.DAYS.toMillis(clientConfigDao.inAppReviewDisplayGapDays.toLong())

    override fun requestReview(firstLaunchAfterRating: () -> CountDownTimer, completion: (isCanceled: Boolean) -> Unit) {
        this.completion = completion
        inAppUpdateManager.prepareReview { prepared ->
            if (prepared) {
                // The time is recorded only when preparation succeeds, so a failed preparation
                // does not start a new gap.
                lastReviewRequestMillis = System.currentTimeMillis()
                firstLaunchAfterRating().start()
            } else {
                completion(false)
            }
        }
    }

    override fun launchReview() {
        inAppUpdateManager.launchReview { completion?.invoke(false) }
    }
}
