package ru.mibetec.base.model.country

/** The app's country: the one the user picked (stored) and the one in effect. */
interface CountryProvider3 {
    var selectedCountry: Country?
    var isCountrySelectionConfirmed: Boolean
    val currentCountry: Country

    fun detectDefaultCountry(): Country
}
