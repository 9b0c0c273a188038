/*
 * Persists one flag under the key "popupShown" in the given storage. The flag is false until
 * collapse sets it to true, and isExpanded returns it.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.booleanPreferenceWithDefaults

class PopupShownState(private val storage: KeyValueStorage) : DetailOrderMapV2Panel {
    private var popupShown: Boolean by storage.booleanPreferenceWithDefaults("popupShown", false)

    override fun isExpanded(): Boolean {
        return popupShown
    }

    override fun collapse() {
        popupShown = true
    }
}
