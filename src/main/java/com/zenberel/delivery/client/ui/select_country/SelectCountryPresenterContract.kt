/*
 * Lists the calls the country screen makes on its presenter: attaching and detaching the view,
 * tapping a country, and cancelling or confirming.
 */
package com.zenberel.delivery.client.ui.select_country

import model.CountryItem

/**
 * What the country screen asks of its presenter; the view is held from attach to detach.
 */
interface SelectCountryPresenterContract {
    fun attach(view: SelectCountryView)
    fun detach()
    fun onCountryClicked(countryItem: CountryItem)
    fun onSelectionCancelled()
    fun onSelectionConfirmed()
}
