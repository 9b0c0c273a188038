/*
 * Hosts the recipient point detail flow in a fragment stack, installing the flow fragment for the
 * point id passed in the launching intent.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail

import android.os.Bundle
import com.zenberel.delivery.client.ui.FragmentStackActivity
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowFragment
import app.res.LayoutIds
import app.res.ViewIds

class DetailRecipientPointActivity : FragmentStackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityDetailRecipientPoint)
        setupEdgeToEdge(findViewById(ViewIds.fragmentContainer))

        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragments, and replacing them again would discard that state.
        if (savedInstanceState == null) {
            val recipientPointId: Long =
                intent.extras!!.getLong("recipientPointIdKey")
            replaceFragmentStack(
                DetailRecipientPointFlowFragment.create(recipientPointId)
            )
        }
    }

    override val containerId: Int
        get() = ViewIds.fragmentContainer

    companion object
}
