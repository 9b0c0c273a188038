/*
 * Runs the top-up flow end to end against the StandIn backend. It opens TopUpBalanceActivity,
 * continues from the amount step, follows the payment page's redirect with a plain OkHttp call,
 * and feeds the redirect target back to the WebView client. It then checks that the flow is back
 * on the amount step, that the discount note shows its amounts, and that the help link loads the
 * backend's promo page. Each step waits or idles before asserting because loading, the top-up
 * request and the fragment swaps finish asynchronously.
 */
package com.zenberel.delivery.client.ui.top_up

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import com.zenberel.delivery.client.ui.profile.flow.waitFor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.translations.TranslationsProvider
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment

/** B21: the profile's balance button opens the top-up screen on its amount step, with the top-up discount the shipped config offers; its payment page declines. */
@RunWith(RobolectricTestRunner::class)
class TopUpScreenTest {
    companion object {
        /** Before the App starts, so its APIs are built on the stand-in. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    /** The amount step's continue (with the config's default amount) opens the payment page; the billing declines it, so the flow is back on the amount step. */
    @Test
    fun topUpOpensOnTheAmountStepWhosePaymentPageDeclines() {
        launch()
        // The discount note is built from a translation, so the test waits until translations hold
        // its code before opening the screen.
        assertTrue(waitFor { TranslationsProvider.getProvider().translations.any { it.code == "top_up_discount_message" } })
        val activity = Robolectric.buildActivity(TopUpBalanceActivity::class.java).setup().get()
        idle()
        val flow = activity.supportFragmentManager.fragments.filterIsInstance<TopUpBalanceFlowFragment>().single()
        // The flow starts with exactly one child, the amount step.
        assertTrue(flow.childFragmentManager.fragments.single() is TopUpAmountFragment)
        // Lays the activity out so the size and visibility checks below see real values.
        OrdersTab.layOut(activity)
        val close = activity.findViewById<ImageView>(R.id.close)!!
        // The failure message reports the drawable and size actually found.
        assertTrue("the close button's image ${close.drawable}, size ${close.width}x${close.height}", close.drawable != null && close.isShown && close.width > 0 && close.height > 0)

        // Continues with the default amount; the request-top-up-balance call it sends is waited
        // for next.
        activity.findViewById<View>(R.id.fabContainer)!!.performClick()
        assertTrue(waitFor { standIn.backend.received("request-top-up-balance").isNotEmpty() })
        idle()
        // Exactly one request was sent, with an amount of 500 and no tolerance.
        assertEquals(500.0, standIn.backend.received("request-top-up-balance").single()["amount"].asDouble, 0.0)
        val page = flow.childFragmentManager.fragments.filterIsInstance<TopUpWebPaymentFragment>().single()
        val web = page.requireView().findViewById<ViewGroup>(R.id.webViewContainer)!!.getChildAt(0) as WebView
        // Redirects are not followed, so the first response's Location header tells where the
        // payment page sends the browser.
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val end = http.newCall(Request.Builder().url(shadowOf(web).lastLoadedUrl).build()).execute().use { it.header("Location")!! }
        // A decline ends on a path ending in /fail; the message shows the actual target.
        assertTrue(end, end.endsWith("/fail"))
        // Robolectric's WebView loads nothing, so the page finish is reported to the client by
        // hand, using the decline target.
        shadowOf(web).webViewClient.onPageFinished(web, end)
        idle()
        // After the decline, the payment page is gone and the amount step is the only child again.
        assertTrue(flow.childFragmentManager.fragments.single() is TopUpAmountFragment)
        val note = activity.findViewById<TextView>(R.id.discountInfo)!!
        // The note must carry both the threshold and the bonus amounts from the shipped config.
        assertTrue("the discount note '${note.text}'", note.isShown && note.text.contains("₹1000 or more") && note.text.contains("₹100 extra"))
        activity.findViewById<TextView>(R.id.openHelpLink)!!.also { assertTrue(it.isShown && it.text.isNotBlank()) }.performClick()
        idle()
        // The help page is the newest child of the flow.
        val help = flow.childFragmentManager.fragments.last().requireView().findViewById<WebView>(R.id.webView)!!
        assertEquals("${standIn.backend.url}/promo/top-up-discount", shadowOf(help).lastLoadedUrl)
    }
}
