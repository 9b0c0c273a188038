/*
 * Maps a parameter error code to a user-facing message by delegating straight to the string
 * provider.
 */
package ru.mibetec.client.ui.auth

import strings.StringProvider
import ru.mibetec.client.model.auth.AuthTokenMapper

internal class AuthErrorTextProvider(private val strings: StringProvider) : AuthTokenMapper {

    override fun transform(parameterErrorCode: String): String =
        strings.getParameterErrorMessage(parameterErrorCode)

}
