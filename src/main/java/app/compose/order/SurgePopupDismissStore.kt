/*
 * Counts surge popup dismissals in a persisted int preference that starts at 0; each recordDismiss
 * call increments it on the IO scheduler, off the caller's thread.
 */
package app.compose.order

import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.intPreferenceWithDefaults
import io.reactivex.schedulers.Schedulers

class SurgePopupDismissStore(private val storage: KeyValueStorage) : ComposeOrderStore {

    private var surgePopupDismissCount: Int by storage.intPreferenceWithDefaults("surgePopupDismissCount", 0)

    override fun recordDismiss() {
        Schedulers.io().scheduleDirect {
            surgePopupDismissCount++
        }
    }
}
