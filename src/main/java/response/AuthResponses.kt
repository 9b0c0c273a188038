/*
 * Gson shapes of the auth answers; every class except the validation answer extends ApiResponse.
 * RegisterPersonResponse and ValidationResult both read the is_new_user key, each under its own
 * property name.
 */
package response

import app.user.ValidationErrors
import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** Answers of the auth API (AuthApi). */
class RegisterPersonResponse(@SerializedName("is_new_user") val newUser: Boolean) : ApiResponse()

/**
 * Holds the token string read from the JSON key token.
 */
class AuthTokenResponse(@SerializedName("token") val token: String) : ApiResponse()

/** Quick (silent) registration: isValid is true when the phone made a new person. */
class ValidationResult(@SerializedName("is_new_user") val isValid: Boolean) : ApiResponse()

/** Validation answers come successfully with the errors in the body. */
class ValidateRegistrationParametersResponse(
    @SerializedName("errors") val errors: List<String> = emptyList(),
    @SerializedName("parameter_errors") val validationErrors: ValidationErrors? = null,
)
