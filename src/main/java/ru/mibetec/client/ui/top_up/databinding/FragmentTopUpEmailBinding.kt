/*
 * Keeps typed references to the views of the top-up email step, including the email input and its
 * layout, the hint, the icon and the submit control. inflate inflates without attaching, adds the
 * root to parent only when attachToParent is true, then hands it to bind.
 */
package ru.mibetec.client.ui.top_up.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.zenberel.delivery.client.R

/** The views of the top-up email step (fragment_top_up_email). */
class FragmentTopUpEmailBinding(
    private val rootView: FrameLayout,
    val closeButton: ImageView,
    val titleView: TextView,
    val subTitleView: TextView,
    val emailLayout: TextInputLayout,
    val emailInput: EditText,
    val hintView: TextView,
    val iconView: ImageView,
    val submitButton: View,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTopUpEmailBinding {
            val root = inflater.inflate(R.layout.fragment_top_up_email, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Every id must exist with a compatible type. Otherwise the find cast throws during bind,
         * so a layout change shows up at once.
         */
        fun bind(root: View) = FragmentTopUpEmailBinding(
            root as FrameLayout, root.find(R.id.closeButton), root.find(R.id.titleView),
            root.find(R.id.subTitleView), root.find(R.id.emailLayout), root.find(R.id.emailInput),
            root.find(R.id.hintView), root.find(R.id.iconView), root.find(R.id.submitButton),
        )
    }
}

/**
 * The reified T lets each call take its target type from the matching constructor parameter.
 */
private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
