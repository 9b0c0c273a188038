/*
 * Converts the validation response into a list of generic errors and a list of per-parameter
 * errors.
 */
package domain

import app.auth.password.ValidatePasswordResponseDto
import ru.mibetec.model.reset_password.local.ResetPasswordGenericError
import ru.mibetec.model.reset_password.local.ResetPasswordParameterError

/**
 * The server's verdict on a new password: the general errors and, per parameter, the rules the
 * password breaks.
 */
data class ValidatePasswordResult(
    val genericErrors: List<ResetPasswordGenericError>,
    val errors: List<ResetPasswordParameterError>,
) {
    companion object {
        /**
         * A null errors list and a null parameter object both become empty lists, so a clean
         * response yields two empty lists. Each entry of the parameter object becomes one
         * parameter error.
         */
        fun toResult(dto: ValidatePasswordResponseDto) = ValidatePasswordResult(
            genericErrors = dto.errors.orEmpty().map { ResetPasswordGenericError(it) },
            errors = dto.parameterErrorsObject?.entrySet().orEmpty().map { ResetPasswordParameterError(it) },
        )
    }
}
