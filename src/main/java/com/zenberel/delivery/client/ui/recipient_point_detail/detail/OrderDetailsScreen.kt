package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import androidx.fragment.app.FragmentFactory
import u4.d_2

/**
 * The expanded flag is carried into the fragment through newInstance.
 */
class OrderDetailsScreen(private val expanded: Boolean): d_2 {

    /**
     * Fixed key, so every instance of this screen shares one identity.
     */
    override fun d(): String {
        return "order_details"
    }

    override fun a(factory: FragmentFactory): DetailRecipientPointFragment {
        return DetailRecipientPointFragment.newInstance(expanded)
    }

}
