/*
 * Lists the welcome screen's calls on its presenter: view attach and detach, view start, continue,
 * opening country selection and a chosen country.
 */
package com.zenberel.delivery.client.ui.welcome.welcome

import ru.mibetec.base.model.country.Country

/**
 * What the welcome screen asks of its presenter; the view is held from onViewStart/attachView to
 * detachView.
 */
interface WelcomeScreenActions {
    fun attachView(view: WelcomeScreenView)
    fun detachView()
    fun onViewStart(view: WelcomeScreenView)
    fun onContinueClick()
    fun onSelectCountryClick()
    fun onCountrySelected(country: Country)
}
