package ru.mibetec.model.migration_popup.remote

import dto.MigrationPopupResponse
import http.GetRequest
import io.reactivex.x_2

/**
 * Results arrive through the resource's refresh cycle, at most every 15 minutes.
 */
interface MigrationPopupApi {
    @GetRequest("migration-popup-config")
    fun queryMigrationPopupConfig(): x_2<MigrationPopupResponse>
}
