package ru.mibetec.client.model.auth

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mibetec.client.model.auth.local.EmailEditParams
import ru.mibetec.client.model.auth.local.ProfileEditParams
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.auth.local.WhiteLabelEditParams

interface AuthProviderContract {

    /**
     * sourceName is the wire value sent with SMS requests; renaming a constant is safe, changing
     * its string is not.
     */
    enum class SmsRequestSource(val sourceName: String) {
        SIGNUP("signup"),
        PERSON_LOGIN("person_login"),
        CREATE_ORDER("create_order"),
        RECOVER_PASSWORD("recover_password"),
        ACCOUNT_DELETE("account_delete"),
    }

    fun getCurrentUser(): User?
    fun getLocalUser(): User?

    fun observeSession(): Observable<AuthResult?>

    /**
     * Synchronous check, usable without subscribing to observeSession.
     */
    fun isLoggedIn(): Boolean

    fun observeUser(): Observable<User>

    fun logout(): Completable

    fun fetchCurrentUser(): Single<AuthResult>

    fun validateCredentials(login: String, password: String): Single<AuthResult>

    fun loginWithPassword(login: String, password: String): Single<AuthResult>

    fun loginWithToken(token: String): Single<AuthResult>

    fun loginWithAccount(params: ProfileEditParams): Single<AuthResult>

    fun signUpWithSms(
        phone: String,
        name: String,
        surname: String,
        email: String,
        requestSource: SmsRequestSource
    ): Completable

    fun requestSmsCode(phone: String, requestSource: SmsRequestSource): Completable

    fun verifySmsCode(phone: String, code: String): Completable

    fun deleteAccount(password: String): Completable

    fun isPhoneVerified(): Boolean

    fun isEmailVerified(): Boolean

    fun updateProfile(
        name: String,
        surname: String,
        email: String,
        phone: String,
        isEmailNewsEnabled: Boolean
    ): Single<AuthResult>

    fun updateUser(params: WhiteLabelEditParams): Single<AuthResult>

    fun updateContactInfo(
        email: String,
        invoiceEmail: String?,
        gstinNumber: String?,
        isEmailNewsEnabled: Boolean
    ): Completable

    fun updateEmail(email: String, password: String): Single<AuthResult>

    fun changePassword(oldPassword: String, newPassword: String): Completable

    fun requestPasswordRecovery(email: String): Completable

    fun createUser(params: EmailEditParams): Single<UserCreationResult>

    fun observeAuthState(): Observable<AuthState>

    fun observeLoginState(): Observable<LoginState>

    fun clearSession(): Completable

    /**
     * Failures are carried as values inside the stream, so subscribers must check for Error rather
     * than rely only on onError.
     */
    sealed class AuthResult {
        data class Success(val user: User) : AuthResult()
        data class Error(val throwable: Throwable) : AuthResult()
    }

    sealed class UserCreationResult {
        /**
         * isUserCreated tells a freshly created account apart from an existing one returned as
         * Success.
         */
        data class Success(val user: User, val isUserCreated: Boolean) :
            UserCreationResult()

        /**
         * Unlike AuthResult.Error, the throwable here may be null.
         */
        data class Error(val throwable: Throwable?) : UserCreationResult()
    }
}
