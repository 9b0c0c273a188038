/*
 * Opens the main screen under Robolectric against StandIn's backend and checks the
 * completed-orders page. A finished order's row shows both addresses, the scroll-up button appears
 * after its fade, and tapping the row starts the detail screen. With only an active order the page
 * lists nothing, and an unrated finished order shows its rating area without the empty state. Each
 * class here holds its own StandIn class rule, so orders made in one class never reach another's
 * page. The top-level helpers are shared: quiet, which other test files import, and
 * openCompletedTab.
 */
package ru.mibetec.client.ui.orders_list.page.order

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.profile.flow.idle
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.page.OrderPageType

/** An interface answering every call with false, 0, an empty text or null, unless [answer] knows the method. */
inline fun <reified T> quiet(crossinline answer: (String) -> Any? = { null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        answer(method.name) ?: when (method.returnType) {
            // A non-null answer from answer wins. Otherwise, primitive return types get their
            // zero, because a proxy handler that returns null for a primitive method throws when
            // the result is unboxed.
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            // Text-returning methods get an empty string; every other type, interfaces included,
            // gets null.
            CharSequence::class.java, String::class.java -> ""
            else -> null
        }
    } as T

/** The main screen with its completed-orders tab selected. */
fun openCompletedTab(tab: OrdersTab): MainActivity = tab.openMain().also {
    // Index 1 is the completed tab. If there is no tabLayout or no tab at that index, the
    // null-checked calls select nothing and the screen stays on its first tab.
    it.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(1)?.select()
}

/** C1: the completed-orders tab lists the signed-in person's finished orders from the backend; a tap opens the order. */
@RunWith(RobolectricTestRunner::class)
class OrdersPageFragmentTest {
    /**
     * As a JvmStatic ClassRule, StandIn is created once and shared by the class's tests, while
     * OrdersTab is recreated for each test.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    @Test
    fun completedPageListsTheFinishedOrder() {
        val id = tab.createOrder()
        // The order is finished on the backend before the screen opens, so the completed page's
        // first load already includes it.
        standIn.backend.finishOrder(id)
        val main = openCompletedTab(tab)
        val row = tab.row(main, OrderPageType.COMPLETED)
        assertEquals("1 Janpath, New Delhi", row.requireViewById<TextView>(R.id.firstAddressTextView).text.toString())
        assertEquals("10 Connaught Place, New Delhi", row.requireViewById<TextView>(R.id.secondAddressTextView).text.toString())
        // The scroll-up button, as the page fades it in once the list is scrolled down, shows an image.
        val page = OrdersTab.fragments(main).filterIsInstance<OrdersPageFragment>().first { it.arguments?.get("pageType") == OrderPageType.COMPLETED }
        // The fade-in is called directly instead of scrolling the list. The main looper then gets
        // 400 ms to run the fade, and a layout pass gives the button real bounds.
        page.appearScrollUpButtonIfNeeded()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        OrdersTab.layOut(main)
        val up = page.requireView().requireViewById<ImageView>(R.id.scrollUpButton)
        // isShown needs the button and all its ancestors visible; a zero width or height would
        // mean it was never laid out.
        assertTrue("the scroll-up button's image ${up.drawable}, size ${up.width}x${up.height}", up.drawable != null && up.isShown && up.width > 0 && up.height > 0)
        // The row itself takes the tap, and shadowOf(main) then yields the activity it started.
        OrdersTab.tap(row)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(DetailOrderActivity::class.java.name, opened.component!!.className)
        assertEquals(id, opened.getLongExtra("orderId", 0))
    }
}

/** C1 for a person with no finished order (a stand-in of its own, so no other test's finished order shows): the completed page stays empty. */
@RunWith(RobolectricTestRunner::class)
class NoFinishedOrdersPageTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    @Test
    fun withOnlyAnActiveOrderTheCompletedPageIsEmpty() {
        tab.createOrder()
        val main = openCompletedTab(tab)
        // Waiting for the active row first shows that the screen has loaded from the backend
        // before the completed page is checked.
        tab.row(main, OrderPageType.ACTIVE)
        // Waits until the backend has received an orders request with status_category "finished",
        // i.e. the completed page has asked for its list. idle() then lets the empty answer reach
        // the adapter before it is counted.
        tab.waitFor(main) { standIn.backend.received("orders").firstOrNull { it["status_category"]?.asString == "finished" } }
        idle()
        val page = OrdersTab.fragments(main).filterIsInstance<OrdersPageFragment>().first { it.arguments?.get("pageType") == OrderPageType.COMPLETED }
        // A missing adapter counts as zero items, just like an empty one.
        assertEquals(0, page.requireView().requireViewById<RecyclerView>(R.id.recycler).adapter?.itemCount ?: 0)
    }
}

/** C1 for one finished order not yet rated (a stand-in of its own, so no other test's order shows): its row offers the rating, and the listed page shows no empty state. */
@RunWith(RobolectricTestRunner::class)
class UnratedFinishedOrderPageTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    @Test
    fun aFinishedUnratedOrderOffersItsRating() {
        // The order is finished right after it is created and never rated, and that is what this
        // row must reflect.
        standIn.backend.finishOrder(tab.createOrder())
        val main = openCompletedTab(tab)
        val row = tab.row(main, OrderPageType.COMPLETED)
        assertTrue(row.requireViewById<View>(R.id.rateContainer).isShown)
        val page = OrdersTab.fragments(main).filterIsInstance<OrdersPageFragment>().first { it.arguments?.get("pageType") == OrderPageType.COMPLETED }
        // A hidden emptyContainer confirms that one listed row is enough for the page to count as
        // non-empty.
        assertFalse(page.requireView().requireViewById<View>(R.id.emptyContainer).isShown)
    }
}
