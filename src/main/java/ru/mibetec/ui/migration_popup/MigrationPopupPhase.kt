/*
 * Pick fallback string resource ids for a popup phase, which MigrationPopupPresenter.attach uses
 * when the popup has no title or message of its own; HIDDEN maps to 0 in both functions instead of
 * to a resource id.
 */
package ru.mibetec.ui.migration_popup

import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase

fun MigrationPopupPhase.titleRes(): Int {
  return when (this) {
    MigrationPopupPhase.ANNOUNCED -> MigrationPopupStringIds.stringButton
    MigrationPopupPhase.AVAILABLE -> MigrationPopupStringIds.stringStore
    MigrationPopupPhase.REQUIRED -> MigrationPopupStringIds.stringNext
    MigrationPopupPhase.HIDDEN -> 0
  }
}

fun MigrationPopupPhase.descriptionRes(): Int {
  return when (this) {
    MigrationPopupPhase.ANNOUNCED -> MigrationPopupStringIds.stringMessage
    MigrationPopupPhase.AVAILABLE -> MigrationPopupStringIds.stringRetry
    MigrationPopupPhase.REQUIRED -> MigrationPopupStringIds.stringDetails
    MigrationPopupPhase.HIDDEN -> 0
  }
}
