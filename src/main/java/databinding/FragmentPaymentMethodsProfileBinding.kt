/*
 * Holds the back button, empty text, edit/done text and list of a LinearLayout-rooted layout,
 * built either by inflating the layout or by binding an existing tree. bind resolves every view
 * through the file-private find helper. Constructor arguments are evaluated left to right, so the
 * root cast runs before any lookup.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of the profile's payment methods list (fragment_payment_methods_profile). */
class FragmentPaymentMethodsProfileBinding(
    private val rootView: LinearLayout,
    val backButton: ImageView,
    val emptyText: TextView,
    val editDoneTextView: TextView,
    val list: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPaymentMethodsProfileBinding {
            val root = inflater.inflate(R.layout.fragment_payment_methods_profile, parent, false)
            // parent!! throws when attachToParent is true and parent is null; with false, parent
            // only supplies layout params.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        fun bind(root: View) = FragmentPaymentMethodsProfileBinding(root as LinearLayout, root.find(R.id.backButton), root.find(R.id.emptyText), root.find(R.id.editDoneTextView), root.find(R.id.list))
    }
}

/**
 * findViewById also matches the view itself. A null result or a view that is not a T makes the
 * cast throw, so every view is required. Being private, the helper stays file-local and does not
 * clash with the same helper in other files of the package.
 */
private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
