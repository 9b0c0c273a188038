/*
 * Decides visibility from two caller flags and two stored keys, so an acceptance or a dismissal
 * lasts across launches.
 */
package gst

import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.model.order.gstin_number.DismissAction
import io.reactivex.Single
import javax.inject.Inject

/**
 * The GST tooltip of the compose-order price footer: shown until the user accepts or dismisses it.
 */
class AppReportPresenterModule @Inject constructor(private val storage: KeyValueStorage) {

    /**
     * Storage is read when the Single is subscribed, not when this method is called.
     */
    fun shouldShowTooltip(alreadyShown: Boolean, dismissed: Boolean): Single<Boolean> = Single.fromCallable {
        !alreadyShown && !dismissed && !storage.getBoolean(KEY_ACCEPTED, false) && !storage.contains(KEY_DISMISSED)
    }

    fun onTooltipAccepted() {
        storage.putBoolean(KEY_ACCEPTED, true)
    }

    fun dismissTooltip(action: DismissAction) {
        // The action's name is stored, but the show check only tests that the key exists, so every
        // action hides the tooltip alike.
        storage.putString(KEY_DISMISSED, action.name)
    }

    private companion object {
        const val KEY_ACCEPTED = "gst-tooltip-accepted"
        const val KEY_DISMISSED = "gst-tooltip-dismissed"
    }
}
