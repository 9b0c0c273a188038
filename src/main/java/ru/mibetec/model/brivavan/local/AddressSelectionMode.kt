package ru.mibetec.model.brivavan.local

/** How the address selection screen opens: on the map or on the text search. */
enum class AddressSelectionMode {
    MAP,
    TEXT_SEARCH,
}
