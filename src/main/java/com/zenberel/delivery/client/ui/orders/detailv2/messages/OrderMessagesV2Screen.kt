/*
 * Navigation entry for one order's messages; createFragment ignores the given FragmentFactory and
 * builds a new fragment through newInstance on every call.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.messages

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The messages flow of one order; the order id is carried into the fragment's arguments.
 */
class OrderMessagesV2Screen(private val orderId: Long) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): OrderMessagesV2FlowFragment {
        return OrderMessagesV2FlowFragment.newInstance(orderId)
    }
}
