/*
 * Implements the password-reset repository over the remote API: each method sends one request and
 * maps the response to a domain model inside the Single, so network errors reach the subscriber
 * unchanged.
 */
package ru.mibetec.model.reset_password

import domain.RandomPasswordModel
import domain.ValidatePasswordResult
import io.reactivex.Single
import passwordrequest.ValidatePasswordRequest
import app.auth.password.toModel
import ru.mibetec.model.reset_password.remote.ResetPasswordApi

internal class ResetPasswordProvider(
    private val api: ResetPasswordApi
): ResetPasswordRepository {
    /**
     * The password may be null and is sent in the request together with the code.
     */
    override fun validatePassword(password: String?, code: String): Single<ValidatePasswordResult> {
        return api
            .validatePassword(ValidatePasswordRequest(password, code))
            .map { ValidatePasswordResult.toResult(it) }
    }

    override fun generateRandomPassword(): Single<RandomPasswordModel> {
        return api
            .generateRandomPassword()
            .map { it.toModel() }
    }
}
