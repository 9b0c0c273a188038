/*
 * Wraps the fragment_bank_card_binding_web layout, a LinearLayout root holding an inner
 * LinearLayout, a back button, a title and a FrameLayout for web content. inflate attaches the
 * tree by hand only when asked, and then needs a non-null parent. bind resolves the four children
 * in constructor order through find.
 */
package ru.mibetec.client.ui.bank_card_binding.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of the card-binding page (fragment_bank_card_binding_web). */
class FragmentBankCardBindingWebBinding(
    private val rootView: LinearLayout,
    val containerLinearLayout: LinearLayout,
    val backButton: ImageView,
    val titleTextView: TextView,
    val webContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBankCardBindingWebBinding {
            val root = inflater.inflate(R.layout.fragment_bank_card_binding_web, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        fun bind(root: View) = FragmentBankCardBindingWebBinding(root as LinearLayout, root.find(R.id.containerLinearLayout), root.find(R.id.backButton), root.find(R.id.titleTextView), root.find(R.id.webContainer))
    }
}

/**
 * Private at top level, so each binding file declares its own copy. The reified T makes the cast a
 * checked one, which throws for a null result or for another view class.
 */
private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
