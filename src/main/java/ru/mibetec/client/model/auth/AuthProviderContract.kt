/*
 * Declares the authentication and profile operations the client needs. All of them are
 * asynchronous through RxJava except the plain user getters and the login and verification checks.
 * Sessions and users are observed as streams of OptionalValue, so a logged-out state is an emitted
 * value rather than a null, which RxJava 2 streams cannot carry. The outcomes of login and profile
 * creation come back as sealed result types instead of only through stream errors.
 */
package ru.mibetec.client.model.auth

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mibetec.base.utils.OptionalValue
import ru.mibetec.client.model.auth.local.EmailEditParams
import ru.mibetec.client.model.auth.local.ProfileEditParams
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.auth.local.WhiteLabelEditParams

interface AuthProviderContract {

    /**
     * Passed to signUpWithSms and requestSmsCode; each constant holds its own lowercase snake_case
     * sourceName string.
     */
    enum class SmsRequestSource(val sourceName: String) {
        SIGNUP("signup"),
        PERSON_LOGIN("person_login"),
        CREATE_ORDER("create_order"),
        RECOVER_PASSWORD("recover_password"),
        ACCOUNT_DELETE("account_delete"),
    }

    /**
     * Nullable, unlike getLocalUser, which must always return a User.
     */
    fun getCurrentUser(): User?
    fun getLocalUser(): User

    fun observeSession(): Observable<OptionalValue<User>>

    fun isLoggedIn(): Boolean

    /**
     * Emits each time a verification code was requested successfully.
     */
    fun observeUser(): Observable<Unit>

    fun logout(): Completable

    fun fetchCurrentUser(): Single<OptionalValue<User>>

    fun refreshUser(): Completable

    fun validateCredentials(email: String, password: String): Single<AuthResult>

    fun loginWithPassword(phoneNumber: String, password: String): Single<AuthResult>

    fun enrichUrlWithAuthToken(url: String): Single<String>

    fun loginWithAccount(params: ProfileEditParams): Single<User>

    fun signUpWithSms(
        phone: String,
        deviceId: String,
        pushToken: String,
        pushService: String?,
        requestSource: SmsRequestSource
    ): Completable

    fun requestSmsCode(phone: String, requestSource: SmsRequestSource): Completable

    fun verifySmsCode(phone: String, code: String): Completable

    fun deleteAccount(code: String): Completable

    fun isPhoneVerified(): Boolean

    fun isEmailVerified(): Boolean

    fun updateProfile(
        phone: String,
        code: String?,
        password: String?,
        name: String,
        isClient: Boolean
    ): Single<UserCreationResult>

    fun updateUser(params: WhiteLabelEditParams): Single<User>

    fun updateContactInfo(
        phone: String?,
        password: String?,
        name: String?,
        isClient: Boolean
    ): Completable

    fun updateEmail(phone: String, code: String): Single<AuthResult>

    fun changePassword(phone: String, password: String): Completable

    fun requestPasswordRecovery(email: String): Completable

    fun createUser(params: EmailEditParams): Single<User>

    fun observeAuthState(): Observable<OptionalValue<User>>

    fun observeLoginState(): Observable<OptionalValue<User>>

    /**
     * Lets a Single succeed while carrying a failure, so callers branch on the result type instead
     * of relying on onError.
     */
    sealed class AuthResult {
        data class SuccessResult(val user: User) : AuthResult()
        data class ErrorResult(val throwable: Throwable) : AuthResult()
    }

    /**
     * isUserCreated separates a newly created user from an existing one, and the error case allows
     * a null throwable.
     */
    sealed class UserCreationResult {
        data class CreationSuccessResult(val user: User, val isUserCreated: Boolean) :
            UserCreationResult()

        data class CreationErrorResult(val throwable: Throwable?) : UserCreationResult()
    }
}
