/*
 * Holds the web page screen state, which starts with an empty URL and copying allowed; on first
 * attach it publishes the title and URL from the constructor. goBack leaves the screen through the
 * router.
 */
package ru.mibetec.base.ui.webView

import com.talledor.base.mvvm.ViewModel
import com.github.terrakok.cicerone.Router

class WebViewViewModel(
    private val router: Router,
    private val url: String,
    private val title: String,
) : ViewModel<WebViewViewState, WebViewViewModel.Effect>() {

    override fun onFirstAttach() {
        super.onFirstAttach()
        publishState(currentState().copy(title = title, url = url))
    }

    override fun createInitialState(): WebViewViewState {
        return WebViewViewState(url = "", blockCopy = false)
    }

    sealed interface Effect
    fun goBack() {
        router.exit()
    }
}
