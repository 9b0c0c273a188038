/*
 * Creates a tariff details presenter from the store, the strings and the fragment's own settings.
 */
package app.resource

import ru.mibetec.model.tariff_details.SyveViaStore
import ru.mibetec.ui.tariff_details.details.SyveViaFragment
import ru.mibetec.ui.tariff_details.details.SyveViaPresenter
import strings.StringProvider

/** Builds the tariff details presenter for the form types the sheet was opened with. */
class AppConfigProvider {
    /**
     * Reads formType, availableFormTypes and showSelectButton from the fragment at call time, so
     * they must hold their values before this runs.
     */
    fun providePresenter(model: SyveViaStore, strings: StringProvider, fragment: SyveViaFragment): SyveViaPresenter =
        SyveViaPresenter(model, strings, fragment.formType, fragment.availableFormTypes, fragment.showSelectButton)
}
