/*
 * Declares two password endpoints for Retrofit. One returns a server-generated random password,
 * and the other posts a ValidatePasswordRequest body and returns the server's verdict. Both return
 * RxJava Singles, so a request runs only when subscribed.
 */
package ru.mibetec.model.reset_password.remote

import io.reactivex.Single
import passwordrequest.ValidatePasswordRequest
import app.auth.password.RandomPasswordDto
import app.auth.password.ValidatePasswordResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ResetPasswordApi {

    /**
     * [GET] /random-password
     *
     * Generates random password
     */
    @GET("random-password")
    fun generateRandomPassword(): Single<RandomPasswordDto>

    /**
     * [POST] /validate-change-person-password
     *
     * Validates password
     */
    @POST("validate-change-person-password")
    fun validatePassword(
        @Body body: ValidatePasswordRequest
    ): Single<ValidatePasswordResponseDto>

}
