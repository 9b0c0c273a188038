/*
 * Wraps the Play Core ReviewManager for one activity. prepareReview requests a ReviewInfo, caches
 * it (or null on failure), and reports whether one is available. launchReview uses the cached
 * info; without it, it calls onFinished at once and shows nothing.
 */
package appreview

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/** The Play in-app review flow for one activity: prepared first, then launched. */
class InAppUpdateManager(
    private val activity: Activity,
    private val manager: ReviewManager = ReviewManagerFactory.create(activity)
) {
    private var reviewInfo: ReviewInfo? = null

    fun prepareReview(onPrepared: (Boolean) -> Unit) {
        manager.requestReviewFlow().addOnCompleteListener { task ->
            reviewInfo = if (task.isSuccessful) task.result else null
            onPrepared(reviewInfo != null)
        }
    }

    fun launchReview(onFinished: () -> Unit) {
        val info = reviewInfo ?: return onFinished()
        manager.launchReviewFlow(activity, info).addOnCompleteListener { onFinished() }
    }
}
