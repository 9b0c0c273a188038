/*
 * Declares the Retrofit GET call that returns the migration popup config.
 */
package ru.mibetec.model.migration_popup.remote

import io.reactivex.Single
import retrofit2.http.GET

interface MigrationPopupApi {
    @GET("migration-popup-config")
    fun queryMigrationPopupConfig(): Single<MigrationPopupResponse>
}
