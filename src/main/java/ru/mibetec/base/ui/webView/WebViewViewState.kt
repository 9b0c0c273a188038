/*
 * Screen state holding the title, the URL to load and the copy-blocking flag.
 */
package ru.mibetec.base.ui.webView

data class WebViewViewState(
    val title: String = "",
    val url: String,
    val blockCopy: Boolean
)
