/*
 * Cicerone screen for the fullscreen recipient point flow; it ignores the supplied FragmentFactory
 * and calls newInstance with no arguments.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class FullscreenDetailRecipientPointScreen(): FragmentScreen {

    override fun createFragment(factory: FragmentFactory): FullscreenDetailRecipientPointFlowFragment {
        return FullscreenDetailRecipientPointFlowFragment.newInstance()
    }
}
