/*
 * Builds the WebView view model, or reuses the one cached under the fragment's uniqueId, passing
 * it the fragment's URL and title and turning null into an empty string.
 */
package ru.mibetec.base.ui.webView

import di.BaseFactory
import app.viewmodel.ViewModelCache
import com.github.terrakok.cicerone.Router

class WebViewPresentationModule :
    BaseFactory() {

    fun provideViewModel(
        fragment: WebViewFragment,
        router: Router
    ): WebViewViewModel? {
        return ViewModelCache.getOrCreate(fragment.uniqueId) {
            WebViewViewModel(
                router = router,
                url = fragment.url ?: "",
                title = fragment.pageTitle ?: ""
            )
        }
    }

}
