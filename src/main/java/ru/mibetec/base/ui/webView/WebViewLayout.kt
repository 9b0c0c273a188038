/*
 * Composes the web page screen as a top bar showing the state's title above an embedded platform
 * WebView that has JavaScript enabled and loads the state's URL. The WebView is built once in the
 * factory, and later state changes reach it only through the update block.
 */
package ru.mibetec.base.ui.webView

import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.design.Design
import com.talledor.base.ui.compose.components.TopAppBar

@Composable
fun WebViewView(
    state: WebViewViewState,
    onBackPressed: () -> Unit
) {


    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Design.TopAppBar(
            title = state.title,
            onBackClicked = onBackPressed
        )

        Box(contentAlignment = Alignment.TopStart) {
           val context = LocalContext.current
            AndroidView(factory = {


                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webChromeClient = WebChromeClient()

                    // blockCopy is read only when the WebView is created, so changing it in a
                    // later state does not toggle long-press handling.
                    if (state.blockCopy) {
                        setOnLongClickListener { true }
                        isLongClickable = false
                    }

                    webViewClient = WebViewClient()
                    Log.d("loadingUrl", "Loading URL: $url")
                        loadUrl(state.url)

                }
            },
                update = { webView -> webView.loadUrl(state.url) }
            )
        }
    }
}
