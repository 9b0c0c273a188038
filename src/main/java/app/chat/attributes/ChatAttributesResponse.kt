/*
 * Parses the API response whose intercom_client array carries chat attributes; Gson leaves it null
 * when absent.
 */
package app.chat.attributes

import ru.mibetec.base.model.network.ApiResponse
import com.google.gson.annotations.SerializedName

class ChatAttributesResponse : ApiResponse() {

    @SerializedName("intercom_client")
    val intercomClientAttributes: List<ChatAttributeDto>? = null
}
