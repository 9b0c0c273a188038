/*
 * Declares the Retrofit endpoints for authentication and the client account: verification SMS and
 * phone checks, registration, person and organization login, password change and recovery, profile
 * read, edit and deletion, logout and auth-token creation. Each call returns a Single that emits
 * one parsed response or fails, and each path is relative to the Retrofit base URL.
 */
package ru.mibetec.client.model.auth.remote

import io.reactivex.Single
import auth.request.ChangePersonPasswordRequest
import request.DeleteAccountRequest
import auth.request.EmailEditRequest
import auth.request.LoginPersonRequest
import auth.request.LoginStoreRequest
import auth.request.PhoneVerificationRequest
import auth.request.ProfileEditRequest
import auth.request.QuickRegistrationRequest
import auth.request.RegisterUserRequest
import request.StorePasswordRecoveryRequest
import auth.request.ValidateRegistrationParametersRequest
import auth.request.VerificationCodeRequest
import auth.request.WhiteLabelEditRequest
import response.AuthTokenResponse
import app.response.NullableUserResponse
import response.RegisterPersonResponse
import app.response.UserResponse
import response.ValidateRegistrationParametersResponse
import response.ValidationResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.mibetec.base.model.network.ApiResponse

interface AuthApi {

    @POST("send-verification-sms")
    fun requestVerificationCode(@Body request: VerificationCodeRequest): Single<ApiResponse>

    @POST("verify-phone")
    fun verifyPhoneNumber(@Body request: PhoneVerificationRequest): Single<ApiResponse>

    @POST("quick-register-person")
    fun quickRegistration(@Body request: QuickRegistrationRequest): Single<ValidationResult>

    /**
     * Shares LoginPersonRequest with loginPerson but posts to a different path.
     */
    @POST("login")
    fun login(@Body request: LoginPersonRequest): Single<UserResponse>

    @POST("login-person")
    fun loginPerson(@Body request: LoginPersonRequest): Single<UserResponse>

    @POST("change-person-password")
    fun changePersonPassword(@Body request: ChangePersonPasswordRequest): Single<ApiResponse>

    @POST("validate-register-person")
    fun validateRegistrationParameters(
        @Body request: ValidateRegistrationParametersRequest,
    ): Single<ValidateRegistrationParametersResponse>

    @POST("register-person")
    fun registerPerson(@Body request: RegisterUserRequest): Single<RegisterPersonResponse>

    @GET("client-profile")
    fun getProfile(): Single<NullableUserResponse>

    /**
     * All three editProfile overloads post to edit-client; Kotlin picks one by the request type,
     * so email-only, full-profile and white-label edits reach the same endpoint with different
     * bodies.
     */
    @POST("edit-client")
    fun editProfile(@Body request: EmailEditRequest): Single<NullableUserResponse>

    @POST("edit-client")
    fun editProfile(@Body request: ProfileEditRequest): Single<NullableUserResponse>

    @POST("edit-client")
    fun editProfile(@Body request: WhiteLabelEditRequest): Single<NullableUserResponse>

    @POST("delete-client-account")
    fun deleteAccount(@Body request: DeleteAccountRequest): Single<ApiResponse>

    /**
     * Organization login returns the same UserResponse type as person login.
     */
    @POST("login-organization")
    fun loginStore(@Body request: LoginStoreRequest): Single<UserResponse>

    @POST("send-organization-password-recovery-email")
    fun requestStorePasswordRecovery(
        @Body request: StorePasswordRecoveryRequest,
    ): Single<ApiResponse>

    /**
     * Sends a POST with no body, like createAuthToken.
     */
    @POST("logout")
    fun logout(): Single<ApiResponse>

    @POST("create-auth-token")
    fun createAuthToken(): Single<AuthTokenResponse>
}
