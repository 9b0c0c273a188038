/*
 * Navigation entry for the fullscreen details; createFragment ignores the FragmentFactory it is
 * given and builds a fresh fragment through newInstance on every call.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Takes no arguments; the flow reads its order from the details flow that opens it.
 */
class FullscreenDetailOrderV2Screen : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): FullscreenDetailOrderV2FlowFragment {
        return FullscreenDetailOrderV2FlowFragment.newInstance()
    }
}
