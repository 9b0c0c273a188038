package com.zenberel.delivery.client.ui.top_up

import backend.Backend
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment

/** B21: the profile's balance button opens the top-up screen on its amount step. */
@RunWith(RobolectricTestRunner::class)
class TopUpScreenTest {
    companion object {
        private lateinit var backend: Backend

        /** Before the App starts, so its APIs are built on the stand-in. */
        @BeforeClass @JvmStatic
        fun start() { backend = Backend().start() }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    @Test
    fun topUpOpensOnTheAmountStep() {
        launch()
        val activity = Robolectric.buildActivity(TopUpBalanceActivity::class.java).setup().get()
        idle()
        val flow = activity.supportFragmentManager.fragments.filterIsInstance<TopUpBalanceFlowFragment>().single()
        assertTrue(flow.childFragmentManager.fragments.single() is TopUpAmountFragment)
    }
}
