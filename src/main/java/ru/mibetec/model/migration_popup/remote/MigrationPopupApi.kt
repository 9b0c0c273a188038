package ru.mibetec.model.migration_popup.remote

import dto.MigrationPopupResponse
import http.GetRequest
import io.reactivex.Single

/**
 * Results arrive through the resource's refresh cycle, at most every 15 minutes.
 */
interface MigrationPopupApi {
    @GetRequest("migration-popup-config")
    fun queryMigrationPopupConfig(): Single<MigrationPopupResponse>
}
