package delivery.screens

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.ui.webView.WebViewFragment

/** A web page opened inside a flow: the in-app web view on the given address, without a title. */
class WebViewScreen(private val url: String) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): WebViewFragment =
        WebViewFragment().apply { arguments = Bundle().apply { putString("FRAGMENT_ARGUMENT_URL", url) } }
}
