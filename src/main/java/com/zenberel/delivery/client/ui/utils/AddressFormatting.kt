/*
 * Builds a one-line address for display: the street part plus entrance, floor and apartment
 * pieces, each filled from a named string template and lowercased in the provider's locale.
 */
package com.zenberel.delivery.client.ui.utils

import app.res.StringIds
import strings.StringProvider
import ru.mibetec.model.order.local.Address

fun Address.formatAddress(strings: StringProvider): String {
    val address = addressString
    val entrance = entranceNumber?.let { strings.getFormattedNamed(StringIds.order_detail_address_entrance, mapOf("entrance" to it)) }?.lowercase(strings.locale)
    val floor = floorNumber?.let { strings.getFormattedNamed(StringIds.order_detail_address_floor, mapOf("floor" to it)) }?.lowercase(strings.locale)
    val apartment = apartmentNumber?.let { strings.getFormattedNamed(StringIds.order_detail_address_apartment, mapOf("apartment" to it)) }?.lowercase(strings.locale)

    // Null parts are dropped, so an address without a floor reads as address, entrance, apartment.
    return listOfNotNull(address, entrance, floor, apartment).joinToString(", ")
}
