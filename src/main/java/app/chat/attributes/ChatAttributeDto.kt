/*
 * Holds one chat attribute as a key paired with an arbitrary JSON value.
 */
package app.chat.attributes

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ChatAttributeDto(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: JsonElement?,
)
