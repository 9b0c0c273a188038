/*
 * Wraps the FrameLayout root of the order map layout together with a floating action button and a
 * side LinearLayout. inflate builds the tree from order_info_map_fragment and calls bind, which
 * casts the root and asserts that both children are non-null before the constructor runs.
 */
package com.zenberel.delivery.client.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenberel.delivery.client.R

/** The views of the order's courier map screen (order_info_map_fragment). */
class OrderInfoMapFragmentBinding(
    private val layoutRoot: FrameLayout,
    val buttonFab: FloatingActionButton,
    val sideAddressLegendLl: LinearLayout,
) : ViewBinding {
    override fun getRoot(): FrameLayout = layoutRoot

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OrderInfoMapFragmentBinding {
            val root = inflater.inflate(R.layout.order_info_map_fragment, parent, false)
            // parent!! throws NullPointerException when attachToParent is true and parent is null.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Arguments are evaluated left to right: the FrameLayout cast runs first, then each !!
         * turns a missing child into a NullPointerException.
         */
        @JvmStatic
        fun bind(root: View) = OrderInfoMapFragmentBinding(
            root as FrameLayout,
            root.findViewById<FloatingActionButton>(R.id.buttonFab)!!,
            root.findViewById<LinearLayout>(R.id.sideAddressLegendLl)!!,
        )
    }
}
