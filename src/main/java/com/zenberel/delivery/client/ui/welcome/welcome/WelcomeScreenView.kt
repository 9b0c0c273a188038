/*
 * Lists what the presenter drives on the welcome screen: texts for the selected country by
 * resource id, loading, country selection and onward navigation.
 */
package com.zenberel.delivery.client.ui.welcome.welcome

import ru.mibetec.base.model.country.Country

/**
 * The welcome screen as its presenter drives it.
 */
interface WelcomeScreenView {
    fun showTitle(textId: Int, selectedCountry: Country)
    fun showSubtitle(textId: Int, selectedCountry: Country)
    fun showTextWithIcon(textId: Int, iconId: Int, selectedCountry: Country)
    fun showLoading(isLoading: Boolean)
    fun openCountrySelection()
    fun proceedToNextScreen()
    fun navigateToMain()
}
