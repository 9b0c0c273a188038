/*
 * Persists whether the volume discount was already shown on the form, as a boolean preference.
 */
package ru.mibetec.ui.volume_discount

import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.booleanPreference
import ru.mibetec.model.volume_discount.VolumeDiscountSettings

internal class VolumeDiscountStorageImpl(
    private val storage: KeyValueStorage
) : VolumeDiscountSettings {

    override fun shouldShowOnForm(): Boolean {
        return !volumeDiscountShowedOnForm
    }

    override fun markShownOnForm() {
        volumeDiscountShowedOnForm = true
    }

    /**
     * The false default makes shouldShowOnForm return true until markShownOnForm stores true.
     */
    var volumeDiscountShowedOnForm: Boolean by storage.booleanPreference(
        key = "volumeDiscountShowedOnForm",
        defaultValue = false
    )
}
