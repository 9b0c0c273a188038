package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import androidx.fragment.app.FragmentFactory
import u4.d_2

/**
 * Takes no arguments; the flow fragment is always created the same way.
 */
class FullscreenDetailRecipientPointScreen(): d_2 {

    override fun a(factory: FragmentFactory): FullscreenDetailRecipientPointFlowFragment {
        return FullscreenDetailRecipientPointFlowFragment.newInstance()
    }
}
