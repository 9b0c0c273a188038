/*
 * Turns deep-link strings into typed navigation destinations, and each destination carries its own
 * relative link. fromLink strips everything up to "app-links" and the surrounding slashes. It then
 * tries the fixed objects first, followed by order creation (plain or geo URI), the orders list,
 * order details and profile, and falls back to Root. CreateOrder encodes its parameter map into a
 * query string and reads it back through parseGetParams.
 */
package com.zenberel.delivery.client.ui.main

import android.net.Uri
import com.zenberel.delivery.client.ui.profile.flow.ProfilePath
import ru.mibetec.base.utils.isLatitude
import ru.mibetec.base.utils.isLongitude
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import java.net.URLDecoder
import java.net.URLEncoder

sealed class MainPath(val link: String) {

    object Root : MainPath("")
    object Login : MainPath("login")
    object Register : MainPath("register")
    object Chat : MainPath("chat")

    class OrdersList(val pageType: OrderPageType) : MainPath("orders/${pageType.linkSuffix}")

    class OrderDetails(orderId: Long) : MainPath("order/$orderId") {
        val orderId: Long = link.substringAfter('/').toLong()
    }

    class Profile(val profilePath: ProfilePath) : MainPath(profilePath.link)

    /**
     * A null or empty map gives the bare "order_create"; {"a b" to "1"} gives
     * "order_create?a+b=1", because URLEncoder writes spaces as "+".
     */
    class CreateOrder(params: Map<String, String>? = null) : MainPath(
        "order_create" + (params
            ?.takeIf { it.isNotEmpty() }
            ?.map { (key, value) -> "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}" }
            ?.joinToString("&")
            ?.takeIf { it.isNotEmpty() }
            ?.let { "?$it" } ?: "")
    ) {
        // Re-read from the encoded link rather than kept from the constructor; with no query this
        // is an empty map.
        val params = parseGetParams(link)
    }

    companion object {
        fun fromLink(link: String?): MainPath {
            if (link.isNullOrBlank()) return Root
            // "x/app-links/order/5/" becomes "order/5". Without "app-links", substringAfter
            // returns the whole string, so only the slashes are trimmed.
            val normalized = link.substringAfter("app-links").trim('/')
            // Only the object subclasses (Root, Login, Register, Chat) have an objectInstance, so
            // only they can match by exact link.
            val mainPaths = MainPath::class.sealedSubclasses.mapNotNull { it.objectInstance }
            // The create-order checks must stay ahead of linkToOrdersList, otherwise
            // "order_create?note=orders" would match the orders list.
            return mainPaths.firstOrNull { it.link == normalized }
                ?: normalized.linkToCreateOrder()
                ?: normalized.geoLinkToCreateOrder()
                ?: normalized.linkToOrdersList()
                ?: normalized.linkToOrderDetails()
                ?: normalized.linkToProfile()
                ?: Root
        }

        private fun String.linkToOrdersList(): OrdersList? {
            // "orders/active" passes "active" as the suffix; a bare "orders" passes "".
            return takeIf { it.contains("orders") }
                ?.let { OrdersList(OrderPageType.fromLinkSuffix(it.split('/').getOrNull(1) ?: "")) }
        }

        private fun String.linkToOrderDetails(): OrderDetails? {
            // The last segment is the id: "order/42" gives 42, while "order/abc" gives null and
            // the link is not matched.
            val orderId = split('/')
                .lastOrNull()
                ?.toLongOrNull()
            return if (contains("order/") && orderId != null) OrderDetails(orderId) else null
        }

        private fun String.linkToProfile(): Profile? = takeIf { it.contains("profile") }
            ?.let { Profile(ProfilePath.fromLink(it)) }

        private fun String.linkToCreateOrder(): CreateOrder? = takeIf {
            // Only the path before '?' is checked, so a query value containing "order_create" does
            // not count.
            it.substringBefore('?', it).let { path -> path.contains("order_create") }
        }?.let { CreateOrder(parseGetParams(it)) }

        private fun String.geoLinkToCreateOrder(): CreateOrder? = takeIf {
            it.substringBefore('?', it).contains("geo:")
        }?.parseGeoUri()?.takeIf { it.isNotEmpty() }?.let { CreateOrder(it) }

        // Reads the coordinates and the decoded query of a geo link; empty when the coordinates are invalid
        private fun String.parseGeoUri(): Map<String, String> {
            // For "geo:55.7,37.6?q=Main%20St%20(Cafe)" this gives coordinates "55.7,37.6" and the
            // query "Main St (Cafe)", which yields the address "Main St" and the place_name "Cafe,
            // Main St".
            val geoData = Uri.parse(this).encodedSchemeSpecificPart
            val coordinates = geoData.substringBefore("?")
            val metaData = geoData.substringAfter("?", "")
            val coordinateParts = coordinates.split(",")
            val lat = coordinateParts.getOrNull(0)?.trim()?.toDoubleOrNull()
            val lon = coordinateParts.getOrNull(1)?.trim()?.toDoubleOrNull()
            if (!lat.isLatitude || !lon.isLongitude) return emptyMap()
            val query = URLDecoder.decode(metaData.removePrefix("q="), "UTF-8")
            val address = query.substringBefore("(").trim()
            // With no "(", placeName is blank and is filtered out, so place_name equals the
            // address.
            val placeName = query.substringAfter("(", "").removeSuffix(")").trim()
            return mapOf(
                "latitude" to lat.toString(),
                "longitude" to lon.toString(),
                "query" to query,
                "address" to address,
                "place_name" to listOf(placeName, address).filterNot { it.isBlank() }.joinToString(", ")
            )
        }

        /**
         * "a=1&b=x%20y" gives {a=1, b=x y}. Pieces without '=' or with bad percent-encoding throw
         * and are dropped, and parts after a second '=' are ignored. For a duplicate key,
         * associate keeps the last value.
         */
        fun parseGetParams(link: String): Map<String, String> {
            val paramsQuery = link.substringAfter("?", "")
            return paramsQuery
                .split('&')
                .mapNotNull {
                    try {
                        val params = it.split('=')
                        URLDecoder.decode(params[0], "UTF-8") to URLDecoder.decode(params[1], "UTF-8")
                    } catch (e: Exception) {
                        null
                    }
                }
                .associate { it }
        }
    }
}
