/*
 * Gson DTO whose nullable password is read from the JSON "password" key.
 */
package app.auth.password

import com.google.gson.annotations.SerializedName

data class RandomPasswordDto(
    @SerializedName("password") val password: String?,
)
