/*
 * Holds the back button, title, item list and progress bar of a LinearLayout-rooted list screen.
 * bind casts the root and resolves each view through the file-private find helper. That helper
 * throws on a missing or mistyped view, so a returned binding always has all four.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of the country list (select_country_fragment). */
class SelectCountryFragmentBinding(
    private val rootView: LinearLayout,
    val backButton: View,
    val titleText: TextView,
    val itemList: RecyclerView,
    val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SelectCountryFragmentBinding {
            val root = inflater.inflate(R.layout.select_country_fragment, parent, false)
            // With attachToParent false, parent may be null and is only used to give the root
            // layout params.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        fun bind(root: View) = SelectCountryFragmentBinding(
            root as LinearLayout, root.find(R.id.backButton), root.find(R.id.titleText),
            root.find(R.id.itemList), root.find(R.id.progressBar),
        )
    }
}

/**
 * Private top-level, so it is visible in this file only and does not clash with the same helper in
 * other files of the package. T is reified, so the cast checks the real class at run time.
 */
private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
