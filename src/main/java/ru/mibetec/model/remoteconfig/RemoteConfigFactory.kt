/*
 * Builds the remote config stack: one storage namespace for fetched values, another for local
 * overrides, and a provider that is wrapped with the override layer only when AppConfig enables
 * customisation.
 */
package ru.mibetec.model.remoteconfig

import buildinfo.AppConfig
import com.talledor.base.jsonstorage.KeyValueStorage
import storage.JsonStoreKeyValueStore
import storage.KeyValueStore
import storage.PropertyAccessor
import storage.PropertyStorageAccessor

class RemoteConfigFactory {

    fun createFieldCustomizer(fieldStorage: KeyValueStore): PropertyAccessor = PropertyStorageAccessor(fieldStorage = fieldStorage)

    /**
     * Overrides get their own namespace, separate from the appconfig_model one used for fetched
     * config, so the two sets of keys are stored apart.
     */
    fun createFieldStorage(storage: KeyValueStorage): KeyValueStore = JsonStoreKeyValueStore(storage.namespace("appconfig_model_firebase_override"))

    fun createConfigProvider(storage: KeyValueStorage, fieldCustomizer: PropertyAccessor): FirebaseConfigProviderContract {
        val configProvider: FirebaseConfigProviderContract = FirebaseConfigProvider(storage.namespace("appconfig_model"))
        // When this flag is off, fieldCustomizer is accepted but unused, and the plain provider is
        // returned.
        return if (AppConfig.isCustomisableConfigEnabled) {
            FirebaseCustomisableConfigProvider(
                firebaseConfigProvider = configProvider,
                fieldCustomizer = fieldCustomizer
            )
        } else {
            configProvider
        }
    }
}
