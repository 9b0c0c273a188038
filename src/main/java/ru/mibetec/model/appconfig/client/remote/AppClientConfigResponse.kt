/*
 * Carries the client-side config as a raw JSON array, which stays null when the answer has no
 * client_side_config key.
 */
package ru.mibetec.model.appconfig.client.remote

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** The client-side-config answer: key/value entries. */
class AppClientConfigResponse : ApiResponse() {
    @SerializedName("client_side_config")
    val clientSideConfig: JsonArray? = null
}
