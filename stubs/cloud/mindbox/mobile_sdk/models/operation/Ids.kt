// Stand-in for the customer ids of a Mindbox operation (cloud.mindbox:mobile-sdk), which no
// registry serves.
package cloud.mindbox.mobile_sdk.models.operation

data class Ids(val externalIds: Map<String, String?> = emptyMap())
