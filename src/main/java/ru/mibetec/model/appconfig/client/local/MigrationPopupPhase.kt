/*
 * The constants run HIDDEN, ANNOUNCED, AVAILABLE, REQUIRED, which is also their ordinal order.
 */
package ru.mibetec.model.appconfig.client.local

/**
 * Phase of the migration to the global app; stored in MigrationPopup by its name.
 */
enum class MigrationPopupPhase {
    HIDDEN,
    ANNOUNCED,
    AVAILABLE,
    REQUIRED
}
