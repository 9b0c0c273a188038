// Stand-in for the custom fields of a Mindbox operation (cloud.mindbox:mobile-sdk), which no
// registry serves.
package cloud.mindbox.mobile_sdk.models.operation

data class CustomFields(val fields: Map<String, Any?> = emptyMap())
