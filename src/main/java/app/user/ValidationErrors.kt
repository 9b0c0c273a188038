/*
 * Gson model of per-field validation messages for phone, password and user name, each null unless
 * that key is present.
 */
package app.user

import com.google.gson.annotations.SerializedName

class ValidationErrors(
    @SerializedName("phone")
    var phoneErrors: List<String>? = null,

    @SerializedName("password")
    var passwordErrors: List<String>? = null,

    @SerializedName("user_name")
    var userNameErrors: List<String>? = null
)
