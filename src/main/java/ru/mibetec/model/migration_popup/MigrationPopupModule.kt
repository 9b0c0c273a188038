/*
 * Builds the migration popup repository. It is a MigrationPopupProvider that is disabled when
 * AppConfig.isGlobalApp() is true. It is backed by a namespaced key-value store and by a network
 * resource built from the API, database, resources and clock.
 */
package ru.mibetec.model.migration_popup

import buildinfo.AppConfig
import com.talledor.base.jsonstorage.KeyValueStorage
import app.model.room.AppReportPresenterModule
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.migration_popup.local.MigrationPopupNetworkResource
import ru.mibetec.model.migration_popup.remote.MigrationPopupApi
import time.Clock
import app.translations.AppResources

class MigrationPopupModule() {
    fun create(
        apiBuilder: ApiFactory,
        storage: KeyValueStorage,
        staticDatabase: AppReportPresenterModule,
        rawResourceReader: AppResources,
        clock: Clock
    ): MigrationPopupRepository {
        // The provider sees only the "migration_popup_model" namespace, so its keys stay apart
        // from other users of the same storage.
        return MigrationPopupProvider(
            AppConfig.isGlobalApp(),
            storage.namespace("migration_popup_model"),
            MigrationPopupNetworkResource(
                apiBuilder.createApi(MigrationPopupApi::class.java),
                staticDatabase,
                rawResourceReader,
                clock
            )
        )
    }
}
