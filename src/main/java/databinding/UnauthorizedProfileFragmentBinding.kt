/*
 * Holds the item list, a form container, and cancel and submit buttons of a LinearLayout-rooted
 * profile screen. @JvmStatic lets Java call inflate and bind as static methods of the class, not
 * only through Companion. bind casts the root and requires every view, failing on the first one it
 * cannot find.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseLinearLayout

/** The views of the signed-out profile (unauthorized_profile_fragment). */
class UnauthorizedProfileFragmentBinding(
    private val layoutRoot: LinearLayout,
    val itemsList: RecyclerView,
    val formContainer: BaseLinearLayout,
    val cancelButton: Button,
    val submitButton: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = layoutRoot

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UnauthorizedProfileFragmentBinding {
            val root = inflater.inflate(R.layout.unauthorized_profile_fragment, parent, false)
            // Attaching needs a parent, and parent!! throws otherwise; without attaching, parent
            // only shapes the root's layout params.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Each !! throws NullPointerException for a missing id, and lookups run in argument order,
         * so itemsList is reported before formContainer. A view under formContainer's id that is
         * not a BaseLinearLayout fails the cast.
         */
        @JvmStatic
        fun bind(root: View) = UnauthorizedProfileFragmentBinding(
            root as LinearLayout,
            root.findViewById<RecyclerView>(R.id.itemsList)!!,
            root.findViewById<BaseLinearLayout>(R.id.formContainer)!!,
            root.findViewById<Button>(R.id.cancelButton)!!,
            root.findViewById<Button>(R.id.submitButton)!!,
        )
    }
}
