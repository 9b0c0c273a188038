/*
 * Hosts the order details v2 flow in a fragment stack. onCreate inflates the layout, applies
 * edge-to-edge handling to the container, and on first launch seeds the stack with the flow
 * fragment built from intent extras. containerId tells FragmentStackActivity where that stack
 * lives.
 */
package com.zenberel.delivery.client.ui.orders.detailv2

import android.os.Bundle
import com.zenberel.delivery.client.ui.FragmentStackActivity
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowV2Fragment
import app.res.LayoutIds
import app.res.ViewIds

/**
 * Host of the order details v2 flow. Reads the same extras as the first version's details:
 * orderId, shouldOpenMessages and popupsAllowedKey.
 */
class DetailOrderV2Activity : FragmentStackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityDetailOrderV2)
        setupEdgeToEdge(findViewById(ViewIds.fragmentContainer))

        // Only on first creation. After recreation the fragment stack is restored automatically.
        if (savedInstanceState == null) {
            // A missing orderId reads as -1, as in the first version, so the flow shows its error.
            replaceFragmentStack(
                DetailOrderFlowV2Fragment.newInstance(
                    orderId = intent.getLongExtra("orderId", -1),
                    popupsAllowed = intent.getBooleanExtra("popupsAllowedKey", false),
                    shouldOpenMessages = intent.getBooleanExtra("shouldOpenMessages", false),
                )
            )
        }
    }

    /**
     * Reads the same id as the view given to setupEdgeToEdge, so the container that gets
     * edge-to-edge handling is the one holding the fragments.
     */
    override val containerId: Int
        get() = ViewIds.fragmentContainer
}
