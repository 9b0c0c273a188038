/*
 * A plain holder class with no members of its own. Its two nested enums are referred to by
 * qualified name, for example AddressSuggestionEvents.Method.GEO.
 */
package ru.mibetec.model.analytics.events

/** Values the address-filling and address-suggestion events carry. */
class AddressSuggestionEvents {

    /** How the address was entered: typed, picked from the geocoder's suggestions, or on the map. */
    enum class Method {
        MANUAL,
        GEO,
        MAP
    }

    /** The order form the address belongs to; the alternative name is the form's origin. */
    enum class UseContext(val alternativeAnalyticsName: String) {
        /**
         * Each constant keeps its own name and also carries an alternative name; for example,
         * Create pairs with new.
         */
        Create("new"),
        Repeat("clone"),
        Edit("edit")
    }
}
