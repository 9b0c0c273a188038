/*
 * Implements the auth contract on top of AuthApi and UserNetworkResource: login, registration, SMS
 * codes, profile edits, passwords and logout. Most calls end by writing the returned user into the
 * resource's cache, which getCurrentUser and isLoggedIn read. refreshUser pushes user snapshots
 * into userSubject, and authChanged derives only the login/logout transitions from it. init
 * subscribes to those transitions to clear the saved session, and registers a global error handler
 * that resets the resource when the server stops accepting the current session. The constructor
 * stores itself in a static slot, so it must run before getContract is called.
 */
package ru.mibetec.client.model.auth

import app.user.UserDto
import app.api.error.ApiParameterError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import auth.request.ChangePersonPasswordRequest
import request.DeleteAccountRequest
import auth.request.EmailEditRequest
import auth.request.LoginPersonRequest
import auth.request.LoginStoreRequest
import auth.request.PhoneVerificationRequest
import auth.request.ProfileEditRequest
import auth.request.RegisterUserRequest
import request.StorePasswordRecoveryRequest
import auth.request.ValidateRegistrationParametersRequest
import auth.request.VerificationCodeRequest
import auth.request.WhiteLabelEditRequest
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.model.session.SessionProviderContract
import ru.mibetec.base.utils.OptionalValue
import ru.mibetec.client.model.auth.local.EmailEditParams
import ru.mibetec.client.model.auth.local.ProfileEditParams
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.auth.local.UserNetworkResource
import ru.mibetec.client.model.auth.local.WhiteLabelEditParams
import ru.mibetec.client.model.auth.remote.AuthApi

class AuthProvider(
    private val api: AuthApi,
    private val networkResource: UserNetworkResource,
    private val errorMessageMapper: AuthTokenMapper,
    private val sessionProvider: SessionProviderContract,
    globalApiErrorHandler: GlobalApiErrorHandlerContract
) : AuthProviderContract {

    /**
     * A PublishSubject has no replay, so a subscriber sees only values pushed after it subscribes.
     * Inside this class, refreshUser is the only thing that pushes values here.
     */
    private val userSubject = PublishSubject.create<OptionalValue<User>>()

    // Эмитит только при смене состояния авторизации (вошёл / вышел), начальное значение пропускается
    private val authChanged: Observable<OptionalValue<User>> = observeLoginState().startWith(OptionalValue())
        .distinctUntilChanged { old, new ->
            old.value == null && new.value == null || old.value != null && new.value != null
        }
        .skip(1)

    /**
     * Fires Unit after each successful verification-code request, and is exposed through
     * observeUser.
     */
    private val codeRequestedSubject = PublishSubject.create<Unit>()

    private var pendingPhoneNumber: String? = null

    /**
     * Inside this class it is only ever set to true, after a successful registration or login
     * response. setAuthenticated lets outside code set it either way. isPhoneVerified returns it.
     */
    private var authenticated = false
    fun setAuthenticated(h: Boolean) {
        authenticated = h
    }

    /**
     * Set to true when a registration response reports a new user, and returned by
     * isEmailVerified.
     */
    private var newUser = false
    fun setNewUser(i: Boolean) {
        newUser = i
    }

    init {
        // Publishes this object for getContract; constructing a second provider replaces the
        // stored one.
        instance = this
        // The disposable is discarded, so this subscription lasts as long as authChanged keeps
        // emitting. It fires only on login/logout transitions, never for every user update.
        observeAuthState().subscribe {
            if (it.value == null) {
                // Пользователь разлогинен — сбрасываем сессию
                sessionProvider.saveSession(null)
            }
        }
        // The handler always returns NO_ACTION, so its only effect is the possible resource reset
        // below.
        globalApiErrorHandler.register { error ->

            // Ошибка "Пользователь не авторизован" при авторизованном пользователе
            // означает, что сессия больше не действительна, и пользователя надо сбросить.

            if (isLoggedIn() && error.apiErrors.any { it.errorType == ApiErrorType.NOT_LOGGED_IN }) {
                // Сбрасываем, только если запрос ушёл с актуальной сессией
                if (!error.requestUsedOldSession) {
                    // Emptying the cached user makes isLoggedIn false. If refreshUser's snapshot
                    // forwarding is active, that change can then reach authChanged as a logout,
                    // which in turn clears the session.
                    networkResource.reset().subscribe()
                }
            }

            GlobalApiErrorHandlerContract.Action.NO_ACTION
        }
    }

    /**
     * Returns the shared authenticated flag; no phone number is checked here.
     */
    override fun isPhoneVerified(): Boolean {
        return authenticated
    }

    companion object {
        private var instance: AuthProviderContract? = null

        /**
         * Throws IllegalStateException until an AuthProvider has been constructed.
         */
        @JvmStatic
        fun getContract(): AuthProviderContract = instance ?: throw IllegalStateException(
            "Inject ${this::class.java.simpleName} at Application.onCreate()"
        )
    }

    /**
     * fromCallable runs its block on each subscription and attaches a new snapshot listener every
     * time, with its disposable discarded. The listener is attached before fetchCurrentUser
     * starts, so snapshots produced by that update can be forwarded to userSubject.
     */
    override fun refreshUser(): Completable {
        return Completable.fromCallable {
            networkResource
                .observeSnapshots()
                .filter { !it.state.isLoading }
                .subscribe {
                    // Loading snapshots are filtered out above. A snapshot with null data becomes
                    // an empty OptionalValue, which authChanged treats as a logout.
                    observeLoginState().onNext(OptionalValue(it.data as User?))
                }
        }.andThen(fetchCurrentUser().ignoreElement())
    }

    /**
     * A synchronous check of the cached value with no network call, so it reflects only the last
     * update or reset of the resource.
     */
    override fun isLoggedIn(): Boolean {
        return getCurrentUser() != null
    }

    override fun isEmailVerified(): Boolean {
        return newUser
    }

    /**
     * Returns the subject itself rather than an Observable, so callers can also push values into
     * it.
     */
    override fun observeLoginState(): PublishSubject<OptionalValue<User>> {
        return userSubject
    }

    /**
     * Merges the live subject with one network fetch. The fetch contributes exactly one item, or
     * an error, and subject values may arrive before or after it.
     */
    override fun observeSession(): Observable<OptionalValue<User>> {
        return observeLoginState()
            .mergeWith(fetchCurrentUser().toObservable())
    }

    /**
     * Refreshes the user from the network. A NOT_LOGGED_IN error is turned into an empty value, so
     * a logged-out state is a normal result. Any other error, such as a network failure, is passed
     * on unchanged.
     */
    override fun fetchCurrentUser(): Single<OptionalValue<User>> {
        return networkResource
            .update()
            .map { OptionalValue(it.data as User?) }
            .onErrorResumeNext { error ->
                if (error is ApiException && error.apiErrors.any { it.errorType == ApiErrorType.NOT_LOGGED_IN }) {
                    Single.just(OptionalValue<User>())
                } else {
                    Single.error(error)
                }
            }
    }

    /**
     * Sends a registration request, then loads the user with a separate update call instead of
     * reading the user from the response. Every failure, including errors raised by that second
     * call, is returned as a CreationErrorResult value rather than as a Single error.
     */
    override fun updateProfile(
        phone: String,
        code: String?,
        password: String?,
        name: String,
        isClient: Boolean
    ): Single<AuthProviderContract.UserCreationResult> {
        return api.registerPerson(
            RegisterUserRequest(
                phoneNumber = phone,
                code = code,
                password = password,
                name = name,
                isClient = isClient
            )
        )
            .flatMap<AuthProviderContract.UserCreationResult> { response ->
                if (response.isSuccessful()) {
                    setAuthenticated(true)
                    // newUser is only raised here; a response with newUser false leaves any
                    // earlier true value in place.
                    if (response.newUser) {
                        setNewUser(true)
                    }
                    this.networkResource.update()
                        .map {
                            // If the update yields null data, this cast throws, and onErrorReturn
                            // below turns that into a CreationErrorResult.
                            AuthProviderContract.UserCreationResult.CreationSuccessResult(
                                it.data as User,
                                response.newUser
                            )
                        }
                } else {
                    // The server answered but reported failure; its error codes become the
                    // AuthException payload.
                    Single.just(
                        AuthProviderContract.UserCreationResult.CreationErrorResult(
                            AuthException(payload = response.errors)
                        )
                    )
                }
            }
            .onErrorReturn { error ->
                if (error is ApiException && error.apiErrors.any { it.errorType == ApiErrorType.INVALID_CREDENTIALS }) {
                    // Wrong credentials produce an AuthException with no payload, which callers
                    // can tell apart from the server-reported failures above.
                    AuthProviderContract.UserCreationResult.CreationErrorResult(AuthException())
                } else {
                    AuthProviderContract.UserCreationResult.CreationErrorResult(error)
                }
            }
    }

    /**
     * Sends the email edit through editProfile and writes the returned profile straight into the
     * cache, with no second fetch.
     */
    override fun createUser(params: EmailEditParams): Single<User> {
        return api.editProfile(EmailEditRequest(params))
            .flatMap { userData ->
                networkResource.updateWithResponse(UserDto(userData)).map { it.data as User }
            }
    }

    override fun updateUser(params: WhiteLabelEditParams): Single<User> {
        // The returned user is discarded. This call runs eagerly, before the Single is built, so
        // with no cached user the method throws IllegalArgumentException to its caller instead of
        // returning a failing Single.
        getLocalUser()
        return api.editProfile(WhiteLabelEditRequest(params))
            .flatMap { userData ->
                networkResource.updateWithResponse(UserDto(userData)).map { it.data as User }
            }
    }

    override fun loginWithAccount(params: ProfileEditParams): Single<User> {
        // Same eager requireNotNull as in updateUser: with no cached user it throws at call time.
        getLocalUser()
        return api.editProfile(ProfileEditRequest(params))
            .flatMap { userData ->
                networkResource.updateWithResponse(UserDto(userData)).map { it.data as User }
            }
    }

    /**
     * Unlike updateProfile and validateCredentials, this writes the login response itself into the
     * cache instead of fetching the user again.
     */
    override fun loginWithPassword(phoneNumber: String, password: String): Single<AuthProviderContract.AuthResult> {
        return api.loginPerson(
            LoginPersonRequest(
                phoneNumber = phoneNumber,
                password = password
            )
        )
            .flatMap<AuthProviderContract.AuthResult> { response ->
                if (response.isSuccessful()) {
                    setAuthenticated(true)
                    networkResource.updateWithResponse(UserDto(response))
                        .map { AuthProviderContract.AuthResult.SuccessResult(it.data as User) }
                } else {
                    Single.just(
                        AuthProviderContract.AuthResult.ErrorResult(
                            AuthException(payload = response.errors)
                        )
                    )
                }
            }
            .onErrorReturn { error ->
                if (error is ApiException && error.apiErrors.any { it.errorType == ApiErrorType.INVALID_CREDENTIALS }) {
                    AuthProviderContract.AuthResult.ErrorResult(AuthException())
                } else {
                    AuthProviderContract.AuthResult.ErrorResult(error)
                }
            }
    }

    /**
     * Despite the name, this performs a login with a phone number and an SMS code; otherwise it
     * handles results the same way as loginWithPassword.
     */
    override fun updateEmail(phone: String, code: String): Single<AuthProviderContract.AuthResult> {
        return api.login(
            LoginPersonRequest(
                phoneNumber = phone,
                code = code
            )
        )
            .flatMap<AuthProviderContract.AuthResult> { response ->
                if (response.isSuccessful()) {
                    setAuthenticated(true)
                    networkResource.updateWithResponse(UserDto(response))
                        .map { AuthProviderContract.AuthResult.SuccessResult(it.data as User) }
                } else {
                    Single.just(
                        AuthProviderContract.AuthResult.ErrorResult(
                            AuthException(payload = response.errors)
                        )
                    )
                }
            }
            .onErrorReturn { error ->
                if (error is ApiException && error.apiErrors.any { it.errorType == ApiErrorType.INVALID_CREDENTIALS }) {
                    AuthProviderContract.AuthResult.ErrorResult(AuthException())
                } else {
                    AuthProviderContract.AuthResult.ErrorResult(error)
                }
            }
    }

    /**
     * Returns null when nothing is cached. The cast to User? assumes the resource holds only User
     * values.
     */
    override fun getCurrentUser(): User? {
        return networkResource.getCachedValue() as User?
    }

    override fun getLocalUser(): User {
        // Throws IllegalArgumentException when no user is cached.
        return requireNotNull(getCurrentUser())
    }

    /**
     * codeRequestedSubject fires only after the request succeeds; request errors reach the caller
     * as Completable errors.
     */
    override fun requestSmsCode(
        phone: String,
        requestSource: AuthProviderContract.SmsRequestSource
    ): Completable {
        return api.requestVerificationCode(
            VerificationCodeRequest(
                phoneNumber = phone,
                source = requestSource.sourceName
            )
        )
            .doOnSuccess { observeUser().onNext(Unit) }
            .ignoreElement()
    }

    override fun observeUser(): PublishSubject<Unit> {
        return codeRequestedSubject
    }

    /**
     * The same request as requestSmsCode, but it also sends device and push data; pushService may
     * be null.
     */
    override fun signUpWithSms(
        phone: String,
        deviceId: String,
        pushToken: String,
        pushService: String?,
        requestSource: AuthProviderContract.SmsRequestSource
    ): Completable {
        return api.requestVerificationCode(
            VerificationCodeRequest(
                phoneNumber = phone,
                source = requestSource.sourceName,
                deviceId = deviceId,
                pushToken = pushToken,
                pushService = pushService
            )
        )
            .doOnSuccess {
                observeUser().onNext(Unit)
            }
            .ignoreElement()
    }

    /**
     * On success it records the verified phone; a failed verification leaves the earlier value
     * unchanged.
     */
    override fun verifySmsCode(phone: String, code: String): Completable {
        return api.verifyPhoneNumber(
            PhoneVerificationRequest(
                phoneNumber = phone,
                verificationCode = code
            )
        )
            .doOnSuccess {
                pendingPhoneNumber = phone
            }
            .ignoreElement()
    }

    /**
     * Each subscriber gets its own startWith seed. For example, if userSubject emits A, then B,
     * then empty, then the seed (empty), A and empty pass the comparator and skip(1) drops the
     * seed, so the subscriber sees A and then empty. A subscriber attached while already logged in
     * sees the next non-empty value as a login.
     */
    override fun observeAuthState(): Observable<OptionalValue<User>> {
        return authChanged
    }

    /**
     * Only success or failure is reported; the response body is dropped.
     */
    override fun requestPasswordRecovery(email: String): Completable {
        return api.requestStorePasswordRecovery(
            StorePasswordRecoveryRequest(
                email = email
            )
        )
            .ignoreElement()
    }

    override fun changePassword(phone: String, password: String): Completable {
        return api.changePersonPassword(
            ChangePersonPasswordRequest(
                phoneNumber = phone,
                password = password
            )
        )
            .ignoreElement()
    }

    override fun deleteAccount(code: String): Completable {
        return api.deleteAccount(DeleteAccountRequest(code = code))
            .ignoreElement()
    }

    /**
     * The local cache is reset only after the server logout succeeds. If api.logout fails, the
     * cached user stays in place and isLoggedIn remains true.
     */
    override fun logout(): Completable {
        return api.logout()
            .flatMapCompletable {
                networkResource.reset()
            }
    }

    /**
     * Checks the registration fields on the server without registering anything. Only fields
     * passed as non-null contribute their validation errors.
     */
    override fun updateContactInfo(
        phone: String?,
        password: String?,
        name: String?,
        isClient: Boolean
    ): Completable {
        return api.validateRegistrationParameters(
            ValidateRegistrationParametersRequest(
                phoneNumber = phone,
                password = password,
                name = name,
                isClient = isClient
            )
        )
            .flatMapCompletable { response ->
                val errorsTypes = response.errors.map { ApiErrorType.fromRawCode(it) }.toSet()
                // Any error type other than INVALID_PARAMETERS fails the whole check with an
                // ApiException. An empty error list yields an empty set here, so processing moves
                // on to the per-field errors.
                if (errorsTypes.any { it != ApiErrorType.INVALID_PARAMETERS }) {
                    Completable.error(
                        ApiException(
                            errorsTypes,
                            null,
                            "validate-register-person"
                        )
                    )
                } else {
                    ((if (phone != null) {
                        // Each raw phone error code becomes an ApiParameterError whose message
                        // comes from errorMessageMapper. A missing validationErrors or phoneErrors
                        // gives an empty set.
                        response.validationErrors?.phoneErrors?.map {
                            ApiParameterError(
                                type = ApiParameterErrorType.fromName(it),
                                code = it,
                                message = errorMessageMapper.transform(it)
                            )
                        }?.toSet() ?: emptySet()
                    } else {
                        emptySet()
                    }) + (if (password != null) {
                        response.validationErrors?.passwordErrors?.map {
                            ApiParameterError(
                                type = ApiParameterErrorType.fromName(it),
                                code = it,
                                message = errorMessageMapper.transform(it)
                            )
                        }?.toSet() ?: emptySet()
                    } else {
                        emptySet()
                    }) + (if (name != null) {
                        response.validationErrors?.userNameErrors?.map {
                            ApiParameterError(
                                type = ApiParameterErrorType.fromName(it),
                                code = it,
                                message = errorMessageMapper.transform(it)
                            )
                        }?.toSet() ?: emptySet()
                    } else {
                        emptySet()
                    })).let {
                        // Example: phone is set, password is null, and the response lists one
                        // phoneError and one passwordError. Only the phone error is kept, so the
                        // set has one element and the method fails with ValidationException. If no
                        // field produced an error, it completes.
                        if (it.isEmpty()) {
                            Completable.complete()
                        } else {
                            Completable.error(ValidationException(it))
                        }
                    }
                }
            }
    }

    /**
     * Logs in a store account by email and password, then loads the user with a separate update
     * call. Failures are wrapped into ErrorResult values the same way as in loginWithPassword.
     */
    override fun validateCredentials(
        email: String,
        password: String
    ): Single<AuthProviderContract.AuthResult> {
        return api.loginStore(
            LoginStoreRequest(
                email = email,
                password = password
            )
        )
            .flatMap<AuthProviderContract.AuthResult> { response ->
                if (response.isSuccessful()) {
                    setAuthenticated(true)
                    this.networkResource.update()
                        .map { AuthProviderContract.AuthResult.SuccessResult(it.data as User) }
                } else {
                    Single.just(
                        AuthProviderContract.AuthResult.ErrorResult(
                            AuthException(payload = response.errors)
                        )
                    )
                }
            }
            .onErrorReturn { error ->
                if (error is ApiException && error.apiErrors.any { it.errorType == ApiErrorType.INVALID_CREDENTIALS }) {
                    AuthProviderContract.AuthResult.ErrorResult(AuthException())
                } else {
                    AuthProviderContract.AuthResult.ErrorResult(error)
                }
            }
    }

    /**
     * Each call requests a new token from the server. This method is public but is not part of the
     * contract.
     */
    fun createAuthToken(): Single<String> {
        return api.createAuthToken().map { it.token }
    }

    override fun enrichUrlWithAuthToken(url: String): Single<String> {
        return createAuthToken().map {
            // If the URL cannot be parsed, !! throws NullPointerException inside map, so the
            // returned Single fails instead of emitting.
            url.toHttpUrlOrNull()!!
                .newBuilder()
                .addQueryParameter("auth_token", it)
                .build()
                .toString()
        }
    }
}
