package com.zenberel.utils

import android.content.Intent

/**
 * True for a first path segment of app-links, or any segment order or order-store-to-go, e.g.
 * /x/order/5.
 */
fun Intent.isOrderDeepLink() =
    data != null &&
        data!!.pathSegments.size > 0 &&
        (
            data!!.pathSegments[0] == "app-links" ||
                data!!.pathSegments.any {
                    it == "order" || it == "order-store-to-go"
                }
        )

fun Intent.isGeoLink() =
    (
        data?.run {
            // Matches geo: anywhere in the URI, not only as the scheme.
            toString().contains("geo:")
        } ?: false
    )

/** True for an intent that opens the app at an address: a view action carrying data. */
fun Intent.isDeepLink() = action == Intent.ACTION_VIEW && data != null
