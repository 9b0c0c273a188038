/*
 * Cicerone builds the web view fragment from the address alone each time this screen opens. The
 * factory argument goes unused.
 */
package delivery.screens

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** A web page opened inside a flow: the in-app web view on the given address, without a title. */
class WebViewScreen(private val url: String) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): WebViewFragment2 =
        WebViewFragment2.newInstance(url, "", false)
}
