/*
 * Collects the eighteen views of the profile screen under a CoordinatorLayout root, from the
 * collapsing toolbar and status texts to the list, the footer and the balance block. inflate
 * builds the tree from profile_fragment and calls bind, which casts the root and looks up every
 * child in constructor order. Each lookup ends in !!, so a returned instance holds only non-null
 * views, and all of them are read-only vals.
 */
package com.zenberel.delivery.client.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseFrameLayout

/** The views of the signed-in profile (profile_fragment). */
class ProfileFragmentBinding(
    private val layoutRoot: CoordinatorLayout,
    val collapsingToolbar: CollapsingToolbarLayout,
    val statusText: TextView,
    val emptyText: TextView,
    val actionButton: Button,
    val contentLayout: LinearLayout,
    val titleText: TextView,
    val subtitleText: TextView,
    val hintText: TextView,
    val refreshLayout: SwipeRefreshLayout,
    val list: RecyclerView,
    val retryButton: Button,
    val footer: BaseFrameLayout,
    val balanceProgress: ProgressBar,
    val balanceTitle: TextView,
    val balanceSubtitle: TextView,
    val balanceFooter: TextView,
    val balanceAddButton: Button,
) : ViewBinding {
    /**
     * Returns the private layoutRoot, which is the same object bind received.
     */
    override fun getRoot(): CoordinatorLayout = layoutRoot

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProfileFragmentBinding {
            val root = inflater.inflate(R.layout.profile_fragment, parent, false)
            // parent!! throws NullPointerException when attachToParent is true but parent is null;
            // the view is added before bind runs.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * The primary constructor is public, so callers can also build an instance from views they
         * already hold; bind is the path that looks the views up.
         */
        @JvmStatic
        fun bind(root: View) = ProfileFragmentBinding(
            root as CoordinatorLayout,
            root.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)!!,
            root.findViewById<TextView>(R.id.statusText)!!,
            root.findViewById<TextView>(R.id.emptyText)!!,
            root.findViewById<Button>(R.id.actionButton)!!,
            root.findViewById<LinearLayout>(R.id.contentLayout)!!,
            root.findViewById<TextView>(R.id.titleText)!!,
            root.findViewById<TextView>(R.id.subtitleText)!!,
            root.findViewById<TextView>(R.id.hintText)!!,
            root.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!,
            root.findViewById<RecyclerView>(R.id.list)!!,
            root.findViewById<Button>(R.id.retryButton)!!,
            root.findViewById<BaseFrameLayout>(R.id.footer)!!,
            root.findViewById<ProgressBar>(R.id.balanceProgress)!!,
            root.findViewById<TextView>(R.id.balanceTitle)!!,
            root.findViewById<TextView>(R.id.balanceSubtitle)!!,
            root.findViewById<TextView>(R.id.balanceFooter)!!,
            root.findViewById<Button>(R.id.balanceAddButton)!!,
        )
    }
}
