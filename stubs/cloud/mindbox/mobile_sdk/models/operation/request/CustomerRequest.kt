// Stand-in for the customer of a Mindbox operation body (cloud.mindbox:mobile-sdk), which no
// registry serves.
package cloud.mindbox.mobile_sdk.models.operation.request

import cloud.mindbox.mobile_sdk.models.operation.Ids

data class CustomerRequest(val ids: Ids? = null)
