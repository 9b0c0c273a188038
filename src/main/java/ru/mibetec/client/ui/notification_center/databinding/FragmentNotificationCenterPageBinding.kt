/*
 * Binds a notification centre page whose root is itself the SwipeRefreshLayout, and exposes the
 * recycler, the empty-state container and the title.
 */
package ru.mibetec.client.ui.notification_center.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of a notification centre page (fragment_notification_center_page). */
class FragmentNotificationCenterPageBinding(
    private val layoutRoot: SwipeRefreshLayout,
    val swipeRefresh: SwipeRefreshLayout,
    val recycler: RecyclerView,
    val emptyContainer: LinearLayout,
    val titleText: TextView,
) : ViewBinding {
    override fun getRoot(): SwipeRefreshLayout = layoutRoot

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNotificationCenterPageBinding {
            // Inflates detached so the returned view is the page root. With attach true, the
            // parent must be non-null or the !! throws.
            val root = inflater.inflate(R.layout.fragment_notification_center_page, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * The root is passed twice, as layoutRoot and as swipeRefresh, so both fields refer to one
         * view; a root of any other type fails the cast.
         */
        @JvmStatic
        fun bind(root: View) = FragmentNotificationCenterPageBinding(
            root as SwipeRefreshLayout,
            root,
            root.findViewById<RecyclerView>(R.id.recycler)!!,
            root.findViewById<LinearLayout>(R.id.emptyContainer)!!,
            root.findViewById<TextView>(R.id.titleText)!!,
        )
    }
}
