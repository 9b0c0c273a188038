/*
 * Wraps an inflated fragment_top_up_web_payment layout and keeps direct references to its root and
 * four child views. bind looks the views up once by id, and inflate builds the view tree and hands
 * it to bind, so both paths end in the same constructor.
 */
package ru.mibetec.client.ui.top_up.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of the top-up payment page (fragment_top_up_web_payment). */
class FragmentTopUpWebPaymentBinding(
    private val rootView: LinearLayout,
    val containerLinearLayout: LinearLayout,
    val closeButton: ImageView,
    val titleTextView: TextView,
    val webViewContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTopUpWebPaymentBinding {
            // The layout is inflated unattached so that the returned view is the layout's own
            // root, which bind casts; attaching is done by hand on the next line.
            val root = inflater.inflate(R.layout.fragment_top_up_web_payment, parent, false)
            // When attachToParent is true, parent must be non-null, or the !! throws.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        fun bind(root: View) = FragmentTopUpWebPaymentBinding(
            root as LinearLayout, root.find(R.id.containerLinearLayout), root.find(R.id.closeButton),
            root.find(R.id.titleTextView), root.find(R.id.webViewContainer),
        )
    }
}

/**
 * A missing id gives null, and the cast to a non-null T then throws, so a layout that lacks one of
 * these ids fails in bind.
 */
private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
