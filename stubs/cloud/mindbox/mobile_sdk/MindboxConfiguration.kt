// Stand-in for the Mindbox SDK configuration (cloud.mindbox:mobile-sdk), which no registry serves:
// holds what the app passes to Mindbox.init.
package cloud.mindbox.mobile_sdk

import android.content.Context

class MindboxConfiguration private constructor(
    val domain: String,
    val endpointId: String,
    val subscribeCustomerIfCreated: Boolean,
    val shouldCreateCustomer: Boolean,
) {

    class Builder(context: Context, private val domain: String, private val endpointId: String) {
        private var subscribeCustomerIfCreated = false
        private var shouldCreateCustomer = true

        fun subscribeCustomerIfCreated(subscribe: Boolean) = apply { subscribeCustomerIfCreated = subscribe }

        fun shouldCreateCustomer(create: Boolean) = apply { shouldCreateCustomer = create }

        fun build() = MindboxConfiguration(domain, endpointId, subscribeCustomerIfCreated, shouldCreateCustomer)
    }
}
