/*
 * Cicerone screen that opens DetailRecipientPointFragment and passes the expanded flag through
 * newInstance.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class OrderDetailsScreen(private val expanded: Boolean): FragmentScreen {

    /**
     * The key is constant, so instances built with different expanded values carry the same key.
     */
    override val screenKey: String get() {
        return "order_details"
    }

    override fun createFragment(factory: FragmentFactory): DetailRecipientPointFragment {
        return DetailRecipientPointFragment.newInstance(expanded)
    }

}
