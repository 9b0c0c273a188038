package com.zenberel.delivery.client.ui.top_up

import android.widget.ImageView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment

/** B21: the profile's balance button opens the top-up screen on its amount step. */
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
    }
}
