/*
 * Cicerone screen that builds a new DetailOrderMapV2FlowFragment through newInstance and does not
 * use the supplied FragmentFactory.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class DetailOrderMapV2FlowFragmentFactory : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): DetailOrderMapV2FlowFragment {
        return DetailOrderMapV2FlowFragment.newInstance()
    }

}
