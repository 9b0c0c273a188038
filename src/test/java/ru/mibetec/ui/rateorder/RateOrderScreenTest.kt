package ru.mibetec.ui.rateorder

import android.view.ViewGroup
import backend.Backend
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.service.ServiceActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.page.OrderPageType

/** C7: four stars tapped on a delivered order's row open the rate screen; sending it rates the order on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RateOrderScreenTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun start() { backend = Backend().start() }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    private val tab = OrdersTab(backend)

    @After
    fun close() = tab.close()

    @Test
    fun starsOnAFinishedOrderRateItOnTheBackend() {
        val id = tab.createOrder()
        backend.finishOrder(id)
        val main = tab.openMain()
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)?.getTabAt(1)?.select()
        val stars = tab.row(main, OrderPageType.COMPLETED).requireViewById<ViewGroup>(R.id.rateSelectView)
        stars.getChildAt(3).performClick()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        val service = tab.open(ServiceActivity::class.java, intent)
        val screen = tab.waitFor(service) { OrdersTab.fragments(service).filterIsInstance<RateOrderFragment>().firstOrNull()?.takeIf { it.isResumed } }
        assertEquals(4, screen.viewModel.statesFlow.value.rating)
        screen.viewModel.onSubmitClicked()
        tab.waitFor(service) { backend.received("rate-order").firstOrNull() }
        val order = tab.call("orders", """{"order_id":$id}""").getAsJsonArray("orders")[0].asJsonObject
        assertEquals(4, order["rating"].asInt)
    }
}
