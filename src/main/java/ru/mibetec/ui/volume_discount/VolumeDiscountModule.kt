/*
 * Builds the volume discount settings on a key-value storage namespace named volume_discount_ui,
 * which keeps its keys apart from other namespaces.
 */
package ru.mibetec.ui.volume_discount

import com.talledor.base.jsonstorage.KeyValueStorage
import ru.mibetec.model.volume_discount.VolumeDiscountSettings

class VolumeDiscountModule {
    fun createVolumeDiscountStorage(
        storage: KeyValueStorage
    ): VolumeDiscountSettings {
        return VolumeDiscountStorageImpl(
            storage.namespace("volume_discount_ui")
        )
    }
}
