/*
 * Gson request body for update-device-info, with a JSON key set for each field. deviceToken,
 * batteryCapacity and pushService may be null. pushService defaults to null when it is not given.
 */
package ru.mibetec.push_token.remote

import com.google.gson.annotations.SerializedName

data class PushTokenDto(
    @SerializedName("device_token")
    val deviceToken: String?,
    @SerializedName("device_type")
    val deviceType: String,
    @SerializedName("device_model")
    val deviceModel: String,
    @SerializedName("screen_width")
    val screenWidth: Int,
    @SerializedName("screen_height")
    val screenHeight: Int,
    @SerializedName("screen_density")
    val screenDensity: Int,
    @SerializedName("battery_capacity")
    val batteryCapacity: Int?,
    @SerializedName("unique_device_id")
    val uniqueDeviceId: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("push_service")
    val pushService: PushService? = null
) {
    enum class PushService(val service: String) {
        @SerializedName("mobile_huawei")
        HUAWEI("mobile_huawei"),
        @SerializedName("mobile_firebase")
        FIREBASE("mobile_firebase");
    }
}
