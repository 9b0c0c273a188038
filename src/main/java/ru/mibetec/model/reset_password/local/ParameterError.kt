/*
 * Turns error labels from the server into fixed error kinds.
 */
package ru.mibetec.model.reset_password.local

enum class ParameterError(val label: String) {
    UNKNOWN_PARAMETER_ERROR("unknown_parameter_error"),
    REQUIRED("required"),
    NOT_NULLABLE("not_nullable"),
    INVALID_PASSWORD_EASY("invalid_password_easy");

    companion object {
        /**
         * Labels are compared ignoring case, so "Required" gives REQUIRED, while null or an
         * unknown label gives UNKNOWN_PARAMETER_ERROR instead of throwing.
         */
        fun fromLabel(label: String?): ParameterError {
            return ParameterError.entries.find { it.label.equals(label, true) }
                ?: UNKNOWN_PARAMETER_ERROR
        }
    }
}
