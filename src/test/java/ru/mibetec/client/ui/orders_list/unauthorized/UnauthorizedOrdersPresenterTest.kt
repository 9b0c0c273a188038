/*
 * Tests the signed-out orders tab at two levels. First, UnauthorizedOrdersPresenter is driven
 * alone with recording proxies. Second, the whole MainActivity is launched signed out,
 * UnauthorizedOrdersFragment's view is found, and the test follows where its button and the two
 * links in the sign-in text lead. It also checks that the caption, sign-in text and button have
 * heights and stack without overlap. The form recorder and the view recorder write to one list, so
 * the log also shows the order between form events and view calls.
 */
package ru.mibetec.client.ui.orders_list.unauthorized

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.ui.resources.OrdersScreenContract
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.login_ui.LoginActivity
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderActivity
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity
import holiday.HolidayPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.model.holiday.Holiday
import ru.mibetec.model.order.TestStrings
import java.lang.reflect.Proxy

/** C2: the orders tab signed out; texts and the holiday picture are set, app links sign in, other links leave the app. */
@RunWith(RobolectricTestRunner::class)
class UnauthorizedOrdersPresenterTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    private val calls = mutableListOf<String>()
    /** Held here as the screen holds itself: Moxy keeps its attached views only weakly. */
    private lateinit var view: UnauthorizedOrdersView

    /**
     * Logs prefix, method name and arguments. hashCode, equals and toString are answered apart
     * with identity semantics, so those calls never enter the log.
     */
    private inline fun <reified T> recorder(prefix: String): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> prefix
                else -> { calls += prefix + method.name + (args?.joinToString(prefix = " ") ?: ""); null }
            }
        } as T

    /**
     * Always reports NEW_YEAR as the current holiday; the test then expects setNewYearMode once
     * the view is attached.
     */
    private val newYear = object : HolidayPresenter {
        override fun applyIcon(holiday: Holiday?) = Unit
        override fun currentHoliday(): Holiday? = Holiday.NEW_YEAR
        override fun timeUntilNext() = null
    }

    @Test
    fun newYearPictureAndLinksGoWhereTheySay() {
        val presenter = UnauthorizedOrdersPresenter(recorder<OrdersScreenContract.FormEvents>("form."), newYear, TestStrings)
        view = recorder<UnauthorizedOrdersView>("")
        presenter.attachView(view)
        assertTrue("setNewYearMode" in calls)
        calls.clear()

        // A path under /app-links/login reaches the form as onSubmit. A full https link goes to
        // the view's openExternal, with the link as its argument.
        presenter.onAuthorizeLinkClicked("/app-links/login")
        presenter.onAuthorizeLinkClicked("https://example.com/help")
        assertEquals(listOf("form.onSubmit", "openExternal https://example.com/help"), calls)
    }

    @Test
    fun signedOutTheTabsButtonOpensTheFormAndItsLinksLoginAndRegistration() {
        // Opened with launch(signedIn = false); idle() runs the queued main-looper work before the
        // fragment is looked for.
        val main = tab.open(MainActivity::class.java, launch(signedIn = false))
        idle()
        val screen: View = tab.waitFor(main) { OrdersTab.fragments(main).filterIsInstance<UnauthorizedOrdersFragment>().firstOrNull()?.view }
        // Each call removes the next started activity from the shadow's queue, so every assertion
        // sees only what the action just before it started, or null.
        fun opened() = shadowOf(main).nextStartedActivity?.component?.className

        // The action button starts the new-order screen even though the user is signed out.
        OrdersTab.tap(screen.findViewById<View>(R.id.unauthorized_orders_action)!!)
        assertEquals(ComposeOrderActivity::class.java.name, opened())

        val authorize = screen.findViewById<TextView>(R.id.unauthorized_orders_authorize)!!
        val text = authorize.text as Spanned
        // Spans are sorted by start offset, so links[0] is the first link in the text in whatever
        // order getSpans returns them.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        // The words under each span, "Login" then "Register", show which link is which before they
        // are clicked.
        assertEquals(listOf("Login", "Register"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        // onClick is called on the span directly, with the TextView as its widget, instead of
        // touching the span's position.
        links[0].onClick(authorize)
        idle()
        assertEquals(LoginActivity::class.java.name, opened())
        links[1].onClick(authorize)
        idle()
        assertEquals(RegistrationActivity::class.java.name, opened())
    }

    @Test
    fun signedOutTheTabsCaptionSignInTextAndButtonStandOneUnderAnother() {
        val main = tab.open(MainActivity::class.java, launch(signedIn = false))
        idle()
        val screen: View = tab.waitFor(main) { OrdersTab.fragments(main).filterIsInstance<UnauthorizedOrdersFragment>().firstOrNull()?.view }
        // layOut gives the views real sizes and positions; without it every height would stay
        // zero.
        OrdersTab.layOut(main)
        val views = listOf(R.id.unauthorized_orders_caption, R.id.unauthorized_orders_authorize, R.id.unauthorized_orders_action)
            .map { screen.findViewById<View>(it)!! }
        views.forEach { assertTrue("${main.resources.getResourceEntryName(it.id)} has no height", it.height > 0) }
        // zipWithNext pairs the caption with the sign-in text, and the sign-in text with the
        // button. Each view must start at or below the bottom of the view above it.
        views.zipWithNext().forEach { (above, below) ->
            assertTrue("${main.resources.getResourceEntryName(below.id)} overlaps the view above it", above.bottom <= below.top)
        }
    }
}
