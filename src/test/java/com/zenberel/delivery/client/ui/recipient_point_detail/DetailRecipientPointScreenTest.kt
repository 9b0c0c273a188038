/*
 * Checks the recipient-point detail screen against the backend held by the StandIn class rule.
 * Each test first seeds that backend through tab.call, for example by creating an order. It then
 * opens the detail activity, either directly through the app's intent factory or by tapping a row
 * on the incoming page of the main screen. Because the backend fills the screens asynchronously,
 * each check polls with tab.waitFor until the expected text or fragment appears. Only then does it
 * lay the views out and assert on their content or size.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail

import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.di.AppModule
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderScreenTest.Companion.shownTexts
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderScreenTest.Companion.texts
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowFragment
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.page.list.recipient_point.RecipientPointItemViewHolder
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment

/** C15: a delivery to the signed-in person opens by the app's intent factory and shows its details from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DetailRecipientPointScreenTest {
    /**
     * As a JvmStatic ClassRule, one StandIn is started once for the whole class, and every test
     * below shares its backend.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    /**
     * A fresh OrdersTab rule is made for each test, built on the shared backend, so that tab.call
     * and the opened activities all reach the same server.
     */
    @get:Rule
    val tab = OrdersTab(standIn.backend)

    /**
     * The main activity is opened first because the intent factory needs a context to build the
     * intent from, and the detail activity is then launched with that intent.
     */
    private fun open(pointId: Long): DetailRecipientPointActivity {
        val main = tab.openMain()
        val intent = AppModule.provideRecipientPointIntentFactory().createIntent(main, pointId)
        return tab.open(DetailRecipientPointActivity::class.java, intent)
    }

    @Test
    fun aDeliveredPointShowsItsOrderAndAddress() {
        // The order has two points, a pickup without a phone and a second one with a phone; the
        // test expects the second address on the detail screen.
        val orderId = tab.call("create-order", """{"matter":"Gift","points":[{"address":"1 Janpath, New Delhi"},{"address":"10 Connaught Place, New Delhi","phone":"+91 9000000001"}]}""")
            .getAsJsonObject("order")["order_id"].asLong
        // The order is finished before the lookup, so the point that recipient-points returns
        // belongs to a delivered order.
        standIn.backend.finishOrder(orderId)
        val point = tab.call("recipient-points", "{}").getAsJsonArray("recipient_points")[0].asJsonObject
        val details = open(point["point_id"].asLong)
        // This polls until the screen's texts contain the second address and returns that text
        // list, so the assertion below sees the loaded screen.
        val shown = tab.waitFor(details) { texts(details.window.decorView).takeIf { "10 Connaught Place, New Delhi" in it } }
        // The check needs more than the six characters of "Order " followed by a space, so an
        // order number or name must follow the prefix.
        assert(shown.any { it.startsWith("Order ") && it.length > 6 }) { shown }
    }

    @Test
    fun aPointOnItsWayOpenedFromTheIncomingPageShowsItsDetailsOverTheMap() {
        tab.call("create-order", """{"matter":"Gift","points":[{"address":"1 Janpath, New Delhi"},{"address":"25 Lodhi Road, New Delhi","phone":"+91 9000000001"}]}""")
        val main = tab.openMain()
        // The row is found by its view holder type and its address, so other rows and other pages
        // of the main screen are skipped.
        val row = tab.waitFor(main) {
            val recycler = OrdersTab.fragments(main).filterIsInstance<RecipientPointsPageFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler)
            recycler?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { r.getChildViewHolder(it) is RecipientPointItemViewHolder && "25 Lodhi Road, New Delhi" in texts(it) } }
        }
        // The page's scroll-up button, as it fades in once the list is scrolled down, shows an image.
        val page = OrdersTab.fragments(main).filterIsInstance<RecipientPointsPageFragment>().first()
        // The call is made directly rather than by scrolling the list, and then the paused main
        // looper is moved on 400 ms so the work the call posts runs before layout.
        page.appearScrollUpButtonIfNeeded()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Layout is needed so that width, height and isShown reflect the button's real state.
        OrdersTab.layOut(main)
        val up = page.requireView().requireViewById<ImageView>(R.id.scrollUpButton)
        assert(up.drawable != null && up.isShown && up.width > 0 && up.height > 0) { "the scroll-up button's image ${up.drawable}, size ${up.width}x${up.height}" }
        OrdersTab.tap(row)
        // The tap only records a started intent under Robolectric, so that intent is taken from
        // the main activity's shadow and launched here.
        val details = tab.open(DetailRecipientPointActivity::class.java, shadowOf(main).nextStartedActivity)
        val shown = tab.waitFor(details) { shownTexts(details.window.decorView).takeIf { "25 Lodhi Road, New Delhi" in it } }
        assert(shown.any { it.startsWith("Order ") && it.length > 6 }) { shown }
        // The details must be drawn over the map, so a DetailRecipientPointMapFlowFragment has to
        // be among the activity's fragments.
        assert(OrdersTab.fragments(details).any { it is DetailRecipientPointMapFlowFragment })
    }

    @Test
    fun theIncomingPageListsItsPointsAgainWhenItsViewIsRecreated() {
        tab.call("create-order", """{"matter":"Gift","points":[{"address":"1 Janpath, New Delhi"},{"address":"25 Lodhi Road, New Delhi","phone":"+91 9000000001"}]}""")
        val main = tab.openMain()
        // The test waits until the page has actually shown the address, so the detach and attach
        // below act on a filled list.
        val page = tab.waitFor(main) { OrdersTab.fragments(main).filterIsInstance<RecipientPointsPageFragment>().firstOrNull { it.view?.let(::texts)?.contains("25 Lodhi Road, New Delhi") == true } }
        // Detach and attach with commitNow destroy and rebuild the fragment's view at once, while
        // the fragment object itself is kept.
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        // Without laying the rebuilt view out, the recycler would have no child rows whose texts
        // could be read.
        OrdersTab.layOut(page.requireView())
        assert("25 Lodhi Road, New Delhi" in texts(page.requireView())) { texts(page.requireView()) }
    }

    @Test
    fun anUnknownPointShowsTheErrorScreen() {
        // 999_999 is an id the seeded backend has no point for, so the screen has to fall back to
        // its error fragment.
        val details = open(999_999)
        val error = tab.waitFor(details) { OrdersTab.fragments(details).filterIsInstance<DetailRecipientPointErrorFragment>().firstOrNull() }
        OrdersTab.layOut(details)
        val image = error.requireView().requireViewById<ImageView>(R.id.recipient_point_error_image)
        // The image must have a drawable and a non-zero height after layout, so it is really
        // visible and not only present.
        assert(image.drawable != null && image.isShown && image.height > 0) { "the error image ${image.drawable}, height ${image.height}" }
    }
}
