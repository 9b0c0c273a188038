/*
 * Builds a presenter from the MigrationPopup stored in the fragment's arguments under the key that
 * its companion functions write; the !! throws when that entry is missing.
 */
package ru.mibetec.ui.migration_popup

import strings.StringProvider
import ru.mibetec.model.migration_popup.MigrationPopupProvider
import ru.mibetec.model.migration_popup.local.MigrationPopup

class MigrationPopupPresenterFactory {
  fun create(migrationPopupProvider: MigrationPopupProvider,
             strings: StringProvider,
             fragment: MigrationPopupFragment): MigrationPopupPresenter {
    val migrationPopup = fragment.requireArguments().getParcelable<MigrationPopup>("migrationPopup")
    return MigrationPopupPresenter(migrationPopup!!, migrationPopupProvider, strings)
  }
}
