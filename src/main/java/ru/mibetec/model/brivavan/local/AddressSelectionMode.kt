/*
 * Chooses whether address selection starts with search text or with the map.
 */
package ru.mibetec.model.brivavan.local

/** How the address selection screen opens: on the search field or on the map. */
enum class AddressSelectionMode {
    TEXT_SEARCH,
    MAP
}
