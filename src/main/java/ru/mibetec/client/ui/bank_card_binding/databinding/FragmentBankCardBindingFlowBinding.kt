/*
 * Wraps the fragment_bank_card_binding_flow layout, whose FrameLayout root holds a container view
 * and a full-screen loading view. inflate builds the tree unattached, adds it to parent only on
 * request, then calls bind. bind resolves both children through the private find helper, which
 * casts the result of findViewById. A missing id or a wrong view type therefore throws instead of
 * leaving a null field.
 */
package ru.mibetec.client.ui.bank_card_binding.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of the card-binding flow (fragment_bank_card_binding_flow). */
class FragmentBankCardBindingFlowBinding(
    private val rootView: FrameLayout,
    val containerView: FrameLayout,
    val fullscreenLoadingView: FrameLayout,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBankCardBindingFlowBinding {
            val root = inflater.inflate(R.layout.fragment_bank_card_binding_flow, parent, false)
            // Requires a non-null parent when attaching.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        fun bind(root: View) = FragmentBankCardBindingFlowBinding(root as FrameLayout, root.find(R.id.container_view), root.find(R.id.fullscreenLoadingView))
    }
}

private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
