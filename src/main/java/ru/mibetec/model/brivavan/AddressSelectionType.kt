/*
 * Lists the ways an order-form address can be chosen by the user.
 */
package ru.mibetec.model.brivavan

/**
 * How the user picked an address in the order form.
 */
enum class AddressSelectionType {
    MANUAL_INPUT,
    ADDRESS_BOOK,
    RECENT_ADDRESS,
    GEO_SUGGESTION,
    MAP_PIN,
}
