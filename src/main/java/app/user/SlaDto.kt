/*
 * Gson model holding one SLA flag read from the are_named_sms_disabled key.
 */
package app.user

import com.google.gson.annotations.SerializedName

data class SlaDto(
    @SerializedName("are_named_sms_disabled") val areNamedSmsDisabled: Boolean = false
)
