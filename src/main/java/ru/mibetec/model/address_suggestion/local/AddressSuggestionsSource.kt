package ru.mibetec.model.address_suggestion.local

/**
 * The geocoder that answered an address search, matched by name; a provider the app does not
 * know is UNKNOWN.
 */
enum class AddressSuggestionsSource {
    UNKNOWN
}
