package app.chat.attributes

import app.network.BaseResponse
import com.google.gson.annotations.SerializedName

internal class ChatAttributesResponse : BaseResponse() {

    /**
     * Null when the response omits the list.
     */
    @SerializedName("intercom_client")
    val intercomClientAttributes: List<ChatAttributeDto>? = null
}
