/*
 * Mutable selection and confirmation state sits beside a read-only current country and a detection
 * call.
 */
package ru.mibetec.base.model.country

/** The country the app works in: chosen by the user or detected from the device. */
interface CountryProviderContract {
    var selectedCountry: Country?
    var isCountrySelectionConfirmed: Boolean
    val currentCountry: Country
    fun detectDefaultCountry(): Country
}
