/*
 * Tracks the migration popup. load and update refresh it reactively, pendingPopup reads the popup
 * or null, and displays are recorded and counted per phase.
 */
package ru.mibetec.model.migration_popup

import io.reactivex.Completable
import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase
import ru.mibetec.model.migration_popup.local.MigrationPopup

/** The migration popup to show now, if any, and the record of its impressions. */
interface MigrationPopupRepository {
    val pendingPopup: MigrationPopup?

    fun load(): Completable

    fun update(): Completable

    fun markDisplayed(popup: MigrationPopup)

    fun getImpressionsCount(phase: MigrationPopupPhase): Int
}
