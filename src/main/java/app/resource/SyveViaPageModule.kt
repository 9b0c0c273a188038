/*
 * Builds a single tariff page's presenter from the shared store and the page fragment.
 */
package app.resource

import ru.mibetec.model.tariff_details.SyveViaStore
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment
import ru.mibetec.ui.tariff_details.page.SyveViaPagePresenter

/** Builds the presenter of one tariff page for the form type the page was made for. */
class SyveViaPageModule {
    /**
     * formType is read from the fragment at call time.
     */
    fun providePresenter(model: SyveViaStore, fragment: SyveViaPageFragment): SyveViaPagePresenter =
        SyveViaPagePresenter(model, fragment.formType)
}
