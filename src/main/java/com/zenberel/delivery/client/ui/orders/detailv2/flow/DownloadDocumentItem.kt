/*
 * Three fixed kinds are singletons and Custom carries a URL; since the class is sealed, a when
 * over an item can cover all four kinds without an else branch.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow

/**
 * One document of an order the details offer for download: the waybill (original), the itinerary
 * (copy), a single receipt, or one of several receipts by its URL.
 */
sealed class DownloadDocumentItem {
    object Original : DownloadDocumentItem()
    object Copy : DownloadDocumentItem()
    object Receipt : DownloadDocumentItem()
    data class Custom(val url: String) : DownloadDocumentItem()
}
