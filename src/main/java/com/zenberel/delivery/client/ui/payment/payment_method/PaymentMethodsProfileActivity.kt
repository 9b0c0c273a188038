/*
 * Hosts the payment methods profile flow in one fragment container, applying edge-to-edge setup to
 * that container and pushing the flow fragment on creation.
 */
package com.zenberel.delivery.client.ui.payment.payment_method

import android.os.Bundle
import com.zenberel.delivery.client.ui.FragmentStackActivity
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowFragment
import app.res.LayoutIds
import app.res.ResourceIds2

class PaymentMethodsProfileActivity : FragmentStackActivity() {

    /**
     * This is the same container id that onCreate looks up for the edge-to-edge setup.
     */
    override val containerId: Int get() {
        return ResourceIds2.fragmentContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activityContainer)
        setupEdgeToEdge(findViewById(ResourceIds2.fragmentContainer))

        showFragment(PaymentMethodsProfileFlowFragment.newInstance())
    }
}
