package com.zenberel.delivery.client.ui.recipient_point_detail.map

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class DetailRecipientPointMapFlowScreen : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): DetailRecipientPointMapFlowFragment {
        // The FragmentFactory is not used; the fragment is always created through create.
        return DetailRecipientPointMapFlowFragment.create()
    }
}
