// Stand-in for the customer action of a Mindbox operation body (cloud.mindbox:mobile-sdk), which
// no registry serves.
package cloud.mindbox.mobile_sdk.models.operation.request

import cloud.mindbox.mobile_sdk.models.operation.CustomFields

data class CustomerActionRequest(val customFields: CustomFields? = null)
