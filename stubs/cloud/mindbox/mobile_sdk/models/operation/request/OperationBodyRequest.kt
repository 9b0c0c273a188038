// Stand-in for the body of a Mindbox operation (cloud.mindbox:mobile-sdk), which no registry
// serves.
package cloud.mindbox.mobile_sdk.models.operation.request

data class OperationBodyRequest(
    val customerAction: CustomerActionRequest? = null,
    val customer: CustomerRequest? = null,
)
