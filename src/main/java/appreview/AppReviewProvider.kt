/*
 * Callers gate a request with isEnabled and with shouldRequestReview for the given rating, then
 * call requestReview. launchReview shows the prepared flow.
 */
package appreview

import android.os.CountDownTimer

/** In-app review after a good order rating: whether to ask, and the Play review flow itself. */
interface AppReviewProvider {
    fun isEnabled(): Boolean

    fun shouldRequestReview(rating: Int): Boolean

    /**
     * Prepares the review flow; once it is ready the timer from [firstLaunchAfterRating] is started
     * (it calls [launchReview]). [completion] gets whether the review was cancelled.
     */
    fun requestReview(firstLaunchAfterRating: () -> CountDownTimer, completion: (isCanceled: Boolean) -> Unit)

    fun launchReview()
}
