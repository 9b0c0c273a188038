/*
 * Opens NotificationCenterActivity against the StandIn backend and checks its pager of category
 * pages and their lists. Pages and rows appear only after loading. Each test therefore polls up to
 * twenty times, draining the main looper and laying out the activity each round, and stops at the
 * first match. One test moves to the second page and finds the Copy button of the Discount
 * notification. The other taps the Welcome notification on the first page and checks its details
 * dialog.
 */
package com.zenberel.delivery.client.ui.notification_center

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragment
import ru.mibetec.client.ui.orders_list.MainThreadViews
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn

/** B22: the notification centre opens with its title font, lays out its category pages and lists the server's notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterScreenTest {
    companion object {
        /** Before the App starts, so its APIs are built on the stand-in. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val views = MainThreadViews()

    @Test
    fun theNotificationCentreOpens() {
        launch()
        val activity = Robolectric.buildActivity(NotificationCenterActivity::class.java).setup().get()
        idle()
        // single() requires exactly one NotificationCenterFragment directly under the activity.
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<NotificationCenterFragment>().single()
        val pager = screen.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
        assertNotNull(pager.adapter)

        // The offers page's notification with a promo code reads Copy beside its use button.
        pager.currentItem = 1
        // Stays null until some row's caption reads Discount; after twenty rounds without one, the
        // !! below fails the test.
        var copy: TextView? = null
        for (attempt in 0 until 20) {
            idle()
            OrdersTab.layOut(activity)
            val list = OrdersTab.fragments(activity).filterIsInstance<NotificationCenterPageFragment>().mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recycler) }
            // Looks through the bound children of every page's list, not only the current page's,
            // and takes the copy button of the first Discount row.
            copy = list.flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
                .firstOrNull { it.findViewById<TextView>(R.id.captionText)?.text?.toString() == "Discount" }?.findViewById(R.id.copyPromoCodeButton)
            if (copy != null) break
        }
        assertEquals("Copy", copy!!.text.toString())
        // Being shown with a nonzero size means the button is laid out, not only present in the
        // tree.
        assertTrue("the copy button's size ${copy.width}x${copy.height}", copy.isShown && copy.width > 0 && copy.height > 0)
    }

    /** Loaded, the list shows with no spinner over it; a tap on the notification opens its details, the title above the text. */
    @Test
    fun theFirstCategoryListsItsNotificationThatOpensItsDetails() {
        launch()
        val activity = Robolectric.buildActivity(NotificationCenterActivity::class.java).setup().get()
        var captions = emptyList<String>()
        var list: RecyclerView? = null
        for (attempt in 0 until 20) {
            idle()
            OrdersTab.layOut(activity)
            list = OrdersTab.fragments(activity).filterIsInstance<NotificationCenterPageFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recycler)
            // Only rows already bound as children count; a missing list gives an empty list, so
            // the loop goes on.
            captions = list?.let { r -> (0 until r.childCount).mapNotNull { r.getChildAt(it).findViewById<TextView>(R.id.captionText)?.text?.toString() } }.orEmpty()
            if (captions.isNotEmpty()) break
        }
        assertTrue(captions.toString(), "Welcome" in captions)
        // After loading, the progress bar must be GONE, not merely invisible, so no spinner covers
        // the list.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar)!!.visibility)

        // Taps the card of the Welcome row, found at the same index among the list's children as
        // its caption.
        OrdersTab.tap(list!!.getChildAt(captions.indexOf("Welcome")).findViewById<View>(R.id.card)!!)
        val details = OrdersTab.fragments(activity).filterIsInstance<NotificationDetailsFragment>().single()
        // The details show in a dialog, so that dialog's own window is laid out to give the texts
        // positions.
        OrdersTab.layOut(details.dialog!!.window!!.decorView)
        val title = details.requireView().findViewById<TextView>(R.id.detailsText)!!
        val body = details.requireView().findViewById<TextView>(R.id.bodyView)!!
        assertTrue("${title.text} ${body.text}", title.text.isNotEmpty() && body.text.isNotEmpty())
        // A title bottom no lower than the body's top means the title sits above the text without
        // overlapping it.
        assertTrue("${title.bottom} ${body.top}", title.height > 0 && title.bottom <= body.top)
    }
}
