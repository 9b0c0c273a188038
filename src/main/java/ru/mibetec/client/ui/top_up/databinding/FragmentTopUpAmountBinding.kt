/*
 * Keeps typed references to the views of the top-up amount step: the balance input and its layout,
 * the discount information, the help link, the close control, and the floating action button with
 * its text. inflate inflates detached and attaches by hand when asked. Both inflate and direct
 * binding end in bind, which resolves all ids once.
 */
package ru.mibetec.client.ui.top_up.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseEditText

/** The views of the top-up amount step (fragment_top_up_amount). */
class FragmentTopUpAmountBinding(
    private val rootView: FrameLayout,
    val bodyConstraintLayout: ConstraintLayout,
    val close: ImageView,
    val title2: TextView,
    val text: TextView,
    val topUpLayout: TextInputLayout,
    val topUpBalanceEditText: BaseEditText,
    val discountInfoContainer: View,
    val discountInfo: TextView,
    val openHelpLink: TextView,
    val fabContainer: View,
    val fab: ImageView,
    val fabText: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTopUpAmountBinding {
            val root = inflater.inflate(R.layout.fragment_top_up_amount, parent, false)
            // A true attachToParent with a null parent throws NullPointerException.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Arguments are positional and must follow the constructor order. Swapping two views of
         * the same type, such as title2 and text, still compiles but binds the wrong view. A root
         * that is not a FrameLayout throws ClassCastException.
         */
        fun bind(root: View) = FragmentTopUpAmountBinding(
            root as FrameLayout, root.find(R.id.bodyConstraintLayout), root.find(R.id.close),
            root.find(R.id.title2), root.find(R.id.text), root.find(R.id.topUpLayout),
            root.find(R.id.topUpBalanceEditText), root.find(R.id.discountInfoContainer),
            root.find(R.id.discountInfo), root.find(R.id.openHelpLink), root.find(R.id.fabContainer),
            root.find(R.id.fab), root.find(R.id.fabText),
        )
    }
}

private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
