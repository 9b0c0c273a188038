/*
 * Gives typed access to the region list views: inflate creates select_region_fragment unattached,
 * adds it to parent when asked, and bind casts the root to LinearLayout and resolves four children
 * by id.
 */
package com.zenberel.delivery.client.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of the region list (select_region_fragment). */
class SelectRegionFragmentBinding(
    private val rootView: LinearLayout,
    val backButton: View,
    val emptyText: TextView,
    val titleText: TextView,
    val list: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SelectRegionFragmentBinding {
            val root = inflater.inflate(R.layout.select_region_fragment, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        fun bind(root: View) = SelectRegionFragmentBinding(
            root as LinearLayout, root.find(R.id.backButton), root.find(R.id.emptyText),
            root.find(R.id.titleText), root.find(R.id.list),
        )
    }
}

/**
 * T is reified, so the cast is checked at run time: a missing id throws when null is cast to the
 * non-null T, and a child of another class throws ClassCastException.
 */
private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
