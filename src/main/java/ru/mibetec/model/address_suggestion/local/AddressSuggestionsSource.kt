/*
 * Only one constant, UNKNOWN, is declared.
 */
package ru.mibetec.model.address_suggestion.local

/**
 * The geocoder that answered an address search, matched by name; a provider the app does not
 * know is UNKNOWN. analyticsName is how the address selection events report it.
 */
enum class AddressSuggestionsSource {
    UNKNOWN;

    /**
     * Lower-cases the constant name, so UNKNOWN is reported as unknown.
     */
    val analyticsName: String get() = name.lowercase()
}
