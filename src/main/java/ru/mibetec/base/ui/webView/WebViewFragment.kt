/*
 * Hosts the web page screen: it reads a URL and title from the fragment arguments, exposes them so
 * the presentation module can build the view model, and renders WebViewView from the view model's
 * state flow. Both the system back press and the top bar's back button call the view model's
 * goBack.
 */
package ru.mibetec.base.ui.webView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import ru.mibetec.base.ui.base.BaseMvvmFragment

class WebViewFragment : BaseMvvmFragment<WebViewViewModel, WebViewViewModel.Effect>() {

    var url: String? = null
        private set
    var pageTitle: String? = null
        private set

    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is read only when the URL key is present, and a missing title becomes an empty
        // string.
        arguments?.let {
            if (it.containsKey("FRAGMENT_ARGUMENT_URL")) {
                url = it.getString("FRAGMENT_ARGUMENT_URL", "")
                pageTitle = it.getString("FRAGMENT_ARGUMENT_TITLE", "")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return createComposeView {
            val state = viewModel.statesFlow.collectAsState()
            WebViewView(state.value) {
                viewModel.goBack()
            }
        }
    }

    override fun handleEffect(eff: WebViewViewModel.Effect) {
        when(eff) { else -> {} }
    }

    companion object
}
