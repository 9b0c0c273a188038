package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of the captcha dialog (captcha_fragment_layout): title, back button and the page. */
class CaptchaFragmentLayoutBinding(
    private val rootView: LinearLayout,
    val titleText: TextView,
    val backButton: View,
    val webView: WebView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CaptchaFragmentLayoutBinding {
            val root = inflater.inflate(R.layout.captcha_fragment_layout, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        fun bind(root: View) = CaptchaFragmentLayoutBinding(
            root as LinearLayout, root.find(R.id.titleText), root.find(R.id.backButton),
            root.find(R.id.webView),
        )
    }
}

private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
