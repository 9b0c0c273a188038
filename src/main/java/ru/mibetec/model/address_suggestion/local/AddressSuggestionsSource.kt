package ru.mibetec.model.address_suggestion.local

/**
 * The geo service that answered an address suggestion request, matched by name; a name this app
 * does not know is UNKNOWN. analyticsName is how the selection events report it.
 */
enum class AddressSuggestionsSource {
    UNKNOWN;

    val analyticsName: String get() = name.lowercase()
}
