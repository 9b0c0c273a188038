package com.zenberel.delivery.client.ui.top_up

import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment

/** B21: the profile's balance button opens the top-up screen on its amount step, with the top-up discount the shipped config offers. */
@RunWith(RobolectricTestRunner::class)
class TopUpScreenTest {
    companion object {
        /** Before the App starts, so its APIs are built on the stand-in. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @Test
    fun topUpOpensOnTheAmountStep() {
        launch()
        val activity = Robolectric.buildActivity(TopUpBalanceActivity::class.java).setup().get()
        idle()
        val flow = activity.supportFragmentManager.fragments.filterIsInstance<TopUpBalanceFlowFragment>().single()
        assertTrue(flow.childFragmentManager.fragments.single() is TopUpAmountFragment)
        OrdersTab.layOut(activity)
        val close = activity.findViewById<ImageView>(R.id.close)!!
        assertTrue("the close button's image ${close.drawable}, size ${close.width}x${close.height}", close.drawable != null && close.isShown && close.width > 0 && close.height > 0)

        val note = activity.findViewById<TextView>(R.id.discountInfo)!!
        assertTrue("the discount note '${note.text}'", note.isShown && note.text.contains("₹1000 or more") && note.text.contains("₹100 extra"))
        activity.findViewById<TextView>(R.id.openHelpLink)!!.also { assertTrue(it.isShown && it.text.isNotBlank()) }.performClick()
        idle()
        val page = flow.childFragmentManager.fragments.last().requireView().findViewById<WebView>(R.id.webView)!!
        assertEquals("${standIn.backend.url}/promo/top-up-discount", shadowOf(page).lastLoadedUrl)
    }
}
