/*
 * Builds the white-label components by hand. The promotion control is created first and then
 * passed into the provider, so the provider and its callers share one control and its saved
 * last-shown date. The control receives a namespaced view of the storage rather than the storage
 * itself.
 */
package ru.mibetec.client.model.white_label

import time.Clock
import com.talledor.base.jsonstorage.KeyValueStorage
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/**
 * Модуль импорта белого лейба.
 */
class WhitelabelModule {

    /**
     * [WhiteLabelPromotionControl] компонента для управления показом промоушена.
     */
    fun createPromotionControl(
        storage: KeyValueStorage,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        clock: Clock,
    ): WhiteLabelPromotionControl {
        return WhitelabelPromotionControlImpl(
            storage.namespace("white_label_model"),
            firebaseConfigProvider,
            clock,
        )
    }

    /**
     * [WhiteLabelConfig] компонента для управления показом промоушена.
     */
    fun createWhitelabelProvider(
        authProvider: AuthProviderContract,
        whiteLabelPromotionControl: WhiteLabelPromotionControl
    ): WhiteLabelConfig {
        return WhitelabelProvider(authProvider, whiteLabelPromotionControl)
    }
}
