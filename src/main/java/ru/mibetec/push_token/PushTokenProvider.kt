/*
 * Keeps the device push token, found by asking each PushTokenSource in turn, and registers it with
 * the backend. Found tokens go into a BehaviorSubject, and getTokenStore exposes only its
 * non-null, distinct values. When the auth state reports a user, the first stored token is sent to
 * the server. When it reports none and the last submitted token matches the current one, tokens
 * are cleared and queried again. sendTokenToServer skips repeat sends of the same token within the
 * configured interval unless forced, and on success saves the token, time and type to storage.
 */
package ru.mibetec.push_token

import app.logging.logError
import app.logging.logInfo
import buildinfo.SystemInfo
import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.longPreferenceWithDefaults
import com.talledor.base.jsonstorage.nullableStringPreferenceWithDefaults
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import ru.mibetec.base.utils.OptionalValue
import ru.mibetec.base.utils.disposeOf
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.push_token.local.PushToken
import ru.mibetec.push_token.remote.PushTokenApi
import ru.mibetec.push_token.remote.PushTokenDto
import ru.mibetec.push_token.source.PushTokenSource

class PushTokenProvider(
    private val sources: List<PushTokenSource>,
    private val api: PushTokenApi,
    private val systemInfo: SystemInfo,
    private val authProvider: AuthProviderContract,
    private val appConfigProvider: AppConfigRepository,
    private val storage: KeyValueStorage
) : PushTokenManager {

    /**
     * Epoch milliseconds of the last successful submit; the default 0 makes the elapsed time huge,
     * so the first send is never skipped.
     */
    private var lastTokenSubmit by storage.longPreferenceWithDefaults("lastTokenSubmit", 0)
    var lastToken by storage.nullableStringPreferenceWithDefaults("lastToken")
    var pushType by storage.nullableStringPreferenceWithDefaults("pushType")
    /**
     * Wraps tokens in OptionalValue so a cleared state can be pushed, and the latest value is
     * replayed to new subscribers.
     */
    private var tokenSubject = BehaviorSubject.create<OptionalValue<PushToken>>()

    /**
     * Cleared values are dropped here, and distinctUntilChanged relies on PushToken equality to
     * suppress repeats.
     */
    private val pushTokenObservable: Observable<PushToken> =
        tokenSubject
            .filter { it.value != null }
            .map { it.value!! }
            .distinctUntilChanged()
            .hide()

    init {
        authProvider.observeAuthState()
            .subscribe { user ->
                val didSendToken =
                    user.value?.let {
                        // firstElement takes one token, waiting until a source supplies it, so
                        // each signed-in auth event triggers at most one send.
                        getTokenStore().firstElement().subscribe { pushToken ->
                            sendTokenToServer(pushToken, authProvider.isPhoneVerified())
                                .subscribe({}, {
                                    logError { "Failed to send token" }
                                })
                        }
                    }

                // didSendToken is null only when the auth state has no user, because the let block
                // otherwise returns a Disposable.
                if (didSendToken == null && isLastTokenCurrent) {
                    logInfo { "Invalidating push token.." }
                    getTokenSubject().subscribe({}, {
                        logError(it) { "Failed to invalidate" }
                    })
                }
            }
        // This will initiate token detection for push services
        queryPushToken().subscribe(
            { logInfo { "Push token received: $it" } },
            { logError { "Cannot detect push token" } }
        ).disposeOf()
    }

    /**
     * Source invalidations run one after another in list order; reduce throws on an empty source
     * list.
     */
    fun clearAllTokens(): Completable {
        return sources
            .map { source -> source.invalidatePushToken() }
            .reduce(Completable::andThen)
            .doOnComplete { tokenSubject.onNext(OptionalValue(null)) }
    }

    private val secondsSinceLastSubmit: Long
        get() {
            // Integer division truncates, so a submit made 90,500 ms ago counts as 90 seconds.
            return (DateTime.now().millis - lastTokenSubmit) / 1000
        }

    override fun registerToken(pushToken: PushToken) {
        // force is false so the resend window applies, and the token is dispatched only after the
        // server call completes.
        sendTokenToServer(pushToken, false)
            .subscribe(
                { dispatchPushToken(pushToken) },
                { logError(it) { "Failed to send token" } }
            )
    }

    override fun getTokenSubject(): Single<PushToken> {
        return clearAllTokens().andThen(queryPushToken())
    }

    private fun dispatchPushToken(pushToken: PushToken) {
        sources
            .filter { it.type == pushToken.type }
            .forEach { it.acceptToken(pushToken) }

        // Replace the current token only if none is set or it is of the same type
        if (tokenSubject.value?.value?.type == pushToken.type || tokenSubject.value?.value == null) {
            tokenSubject.onNext(OptionalValue(pushToken))
        }
    }

    private fun queryPushToken(): Single<PushToken> {
        // concatWith subscribes to the next source only after the previous one finishes, so later
        // sources are asked only when earlier ones yield null; with sources [A, B], if A times
        // out, B's token is taken.
        return sources
            .map(::createTokenQuerySingle)
            .reduce { single, next ->
                single
                    .concatWith(next)
                    .filter { it.value != null }
                    .firstOrError()
            }
            .map { it.value!! }
            .doOnSuccess { tokenSubject.onNext(OptionalValue(it)) }
    }

    /**
     * Errors and the 10-second timeout become an empty value, so one failing source does not end
     * the chain.
     */
    private fun createTokenQuerySingle(source: PushTokenSource): Single<OptionalValue<PushToken>> {
        return source.requestToken()
            .map(::OptionalValue)
            .timeout(10, TimeUnit.SECONDS)
            .onErrorReturnItem(OptionalValue(null))
    }

    override fun getTokenStore(): Observable<PushToken> {
        return pushTokenObservable
    }

    override fun sendTokenToServer(pushToken: PushToken, force: Boolean): Completable {
        // With a 3600-second interval, the same token last sent 600 seconds ago and no force, this
        // returns without a network call.
        if (secondsSinceLastSubmit <= appConfigProvider.clientConfigDao.tokenResendIntervalSeconds &&
            pushToken.token == lastToken && !force
        ) {
            return Completable.complete()
        }
        val pushService = when (pushToken.type) {
            PushToken.Type.FIREBASE ->
                PushTokenDto.PushService.FIREBASE
            PushToken.Type.HUAWEI ->
                PushTokenDto.PushService.HUAWEI
        }
        val token = PushTokenDto(
            pushToken.token,
            "android",
            systemInfo.deviceModel,
            systemInfo.screenWidth,
            systemInfo.screenHeight,
            systemInfo.screenDensity,
            systemInfo.batteryCapacity,
            systemInfo.deviceId,
            systemInfo.appVersion,
            pushService
        )
        // Storage is updated only after the API call completes, so a failed send is not recorded
        // and will not be skipped next time.
        return api.addDeviceToken(token)
            .doOnComplete { saveSubmittedToken(pushToken) }
    }

    /**
     * True also when no token is held and nothing has been submitted, since both sides are then
     * null.
     */
    private val isLastTokenCurrent: Boolean
        get() = lastToken == tokenSubject.value?.value?.token

    private fun saveSubmittedToken(pushToken: PushToken) {
        lastToken = pushToken.token
        lastTokenSubmit = DateTime.now().millis
        pushType = pushToken.type.label
    }
}
