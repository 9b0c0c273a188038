/*
 * Holds the notification centre's app bar, collapsing toolbar, toolbar, title, tabs, pager,
 * progress bar and offline container, resolved once by id under a CoordinatorLayout root. inflate
 * always inflates detached and adds the root to the parent itself, then bind looks up every view,
 * so both ways of building give a binding over the same tree.
 */
package ru.mibetec.client.ui.notification_center.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.zenberel.delivery.client.R

/** The views of the notification centre (fragment_notification_center). */
class FragmentNotificationCenterBinding(
    private val layoutRoot: CoordinatorLayout,
    val appBar: AppBarLayout,
    val collapsingToolbar: CollapsingToolbarLayout,
    val toolbar: Toolbar,
    val titleText: TextView,
    val tabLayout: TabLayout,
    val viewPager: ViewPager2,
    val progressBar: ProgressBar,
    val noInternetContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = layoutRoot

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNotificationCenterBinding {
            // Inflating detached makes inflate return the layout root rather than the parent, and
            // bind must receive that root. parent may be null only when attachToParent is false,
            // or the !! throws.
            val root = inflater.inflate(R.layout.fragment_notification_center, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Each !! turns a missing id into an immediate NullPointerException, and the cast fails
         * unless the root is a CoordinatorLayout; a view of the wrong class fails on its first use
         * as a typed field.
         */
        @JvmStatic
        fun bind(root: View) = FragmentNotificationCenterBinding(
            root as CoordinatorLayout,
            root.findViewById<AppBarLayout>(R.id.appBar)!!,
            root.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)!!,
            root.findViewById<Toolbar>(R.id.toolbar)!!,
            root.findViewById<TextView>(R.id.titleText)!!,
            root.findViewById<TabLayout>(R.id.tabLayout)!!,
            root.findViewById<ViewPager2>(R.id.viewPager)!!,
            root.findViewById<ProgressBar>(R.id.progressBar)!!,
            root.findViewById<FrameLayout>(R.id.noInternetContainer)!!,
        )
    }
}
