/*
 * Returns a SurgePopupDismissStore, typed as ComposeOrderStore, over a fixed namespace of the
 * given storage.
 */
package app.compose.order

import com.talledor.base.jsonstorage.KeyValueStorage

class ComposeOrderStoreFactory {

    fun create(storage: KeyValueStorage): ComposeOrderStore {
        val namespacedStorage = storage.namespace("brivavan_model")
        return SurgePopupDismissStore(namespacedStorage)
    }
}
