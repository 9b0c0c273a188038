/*
 * Builds the value-editing presenter from the properties stored on its fragment.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import di.BaseFactory
import com.github.terrakok.cicerone.Router
import storage.KeyValueStore

class OverridePresenterFactory : BaseFactory() {
    fun createPresenter(
        fragment: OverrideValueFragment,
        fieldStorage: KeyValueStore,
        router: Router
    ): OverrideValuePresenter {
        // Each !! throws if the fragment was not made through newInstance, which sets all three
        // properties.
        return OverrideValuePresenter(
            router,
            fieldStorage,
            fragment.fieldKey!!,
            fragment.fieldType!!,
            fragment.currentValue!!,
        )
    }
}
