/*
 * JUnit rule plus helpers for screen tests. `call` posts JSON to the backend's client test API: it
 * logs in lazily on first use and sends that session header with every other method. createOrder
 * uses `call` to make a two-point order and returns its id. Activities opened through `open` are
 * remembered and torn down in reverse order after the test. waitFor, row, tap, layOut and
 * fragments drive Robolectric screens by laying out, polling and idling.
 */
package ru.mibetec.client.ui.orders_list

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.page.order.OrdersPageFragment

/**
 * Test support: orders of the seed person put on the backend stand-in by its own create-order call,
 * and the main screen's orders tab as the launcher opens it for that person.
 */
class OrdersTab(private val backend: Backend) : ExternalResource() {
    private val http = OkHttpClient()
    /**
     * The session is lazy, so the login happens on the first call that needs it. `call` leaves the
     * header off for login-person, because otherwise starting the session would re-enter itself.
     */
    private val session by lazy { call("login-person", """{"phone":"919000000001","password":"secret1"}""")["session"].asString }

    fun call(method: String, body: String): JsonObject {
        val request = Request.Builder().url("${backend.url}/api/client/test/$method")
            .apply { if (method != "login-person") header("X-DV-Session", session) }
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // `use` closes the response after the body is read. A body that is not a JSON object
        // throws.
        return http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    fun createOrder(): Long = call(
        "create-order",
        """{"matter":"Documents","points":[{"address":"1 Janpath, New Delhi"},{"address":"10 Connaught Place, New Delhi"}]}"""
    ).getAsJsonObject("order")["order_id"].asLong

    /**
     * Controllers are kept in opening order; `after` ends them newest first and ignores failures.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** An activity of the app as [intent] opens it; ended with the test. */
    fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /** Ends the activities the test opened, so their polls and subscriptions stop. */
    override fun after() = opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /** The main screen, laid out, with the orders tab open. */
    fun openMain(): MainActivity {
        // launch() supplies the intent the launcher would send.
        val main = open(MainActivity::class.java, launch())
        idle()
        layOut(main)
        return main
    }

    /** Waits (laying the screen out) until [found] answers. */
    fun <T> waitFor(activity: FragmentActivity, found: () -> T?): T {
        // Each of up to 60 rounds lays out, checks, then idles, so a result that only appears
        // after layout is still found. Once the rounds run out, it throws "not shown".
        repeat(60) {
            layOut(activity)
            found()?.let { return it }
            idle()
        }
        error("not shown")
    }

    /** The first order row of the page of [type] once the orders are loaded. */
    fun row(main: MainActivity, type: OrderPageType): View = waitFor(main) {
        // Pages are told apart by their pageType argument. The row is the first child that has
        // firstAddressTextView, which skips children of other kinds.
        val recycler = fragments(main).filterIsInstance<OrdersPageFragment>().firstOrNull { it.arguments?.get("pageType") == type }
            ?.view?.findViewById<RecyclerView>(R.id.recycler)
        recycler?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.firstAddressTextView) != null } }
    }

    companion object {
        /** A tap past the app's double-tap throttle. */
        fun tap(view: View) {
            // idleFor moves the main looper clock on and runs the tasks that fall due in that
            // second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            view.performClick()
            idle()
        }

        /**
         * Uses the default 480x800 screen.
         */
        fun layOut(activity: FragmentActivity) = layOut(activity.window.decorView)

        /** Measures and lays out a window's decor view on a screen of the given size. */
        fun layOut(decor: View, width: Int = 480, height: Int = 800) {
            // EXACTLY specs force the decor to that size whatever its content asks for.
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, width, height)
        }

        fun fragments(activity: FragmentActivity): List<Fragment> {
            // Collects fragments depth first, each one followed by its child fragments, so nested
            // screens are found too.
            fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
            return activity.supportFragmentManager.fragments.flatMap { all(it) }
        }
    }
}
