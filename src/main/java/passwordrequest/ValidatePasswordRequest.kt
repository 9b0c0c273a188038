package passwordrequest

import com.google.gson.annotations.SerializedName

/** Body of POST validate-change-person-password. */
class ValidatePasswordRequest(
    @SerializedName("password") val password: String?,
    @SerializedName("code") val code: String,
)
