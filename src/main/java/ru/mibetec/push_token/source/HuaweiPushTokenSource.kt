/*
 * Gets an HMS push token in one of two ways. The token may come straight back from getToken on the
 * IO scheduler. If getToken returns a blank token, the code waits up to 5 seconds for the token to
 * arrive through acceptToken, which completes a saved SingleSubject. invalidatePushToken deletes
 * the token for the same app id and scope.
 */
package ru.mibetec.push_token.source

import android.content.Context
import app.logging.logDefault
import app.logging.logError
import io.reactivex.schedulers.Schedulers
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.TimeUnit
import ru.mibetec.push_token.local.PushToken

class HuaweiPushTokenSource(private val context: Context) : PushTokenSource {

    private val tokenScope = "HCM"
    /**
     * This is read once, when the object is built, from the AGConnect config key "client/app_id".
     */
    private val appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id")
    /**
     * Only one pending wait is kept. A new blank-token request replaces it.
     */
    private var subject: SingleSubject<PushToken>? = null

    override val type = PushToken.Type.HUAWEI

    // Waits for the token to be delivered later through acceptToken()
    private fun createTokenSubject(): Single<PushToken> {
        val subject = SingleSubject.create<PushToken>()
        this.subject = subject
        // If acceptToken is not called within 5 seconds, the Single fails with a TimeoutException.
        return subject.timeout(5, TimeUnit.SECONDS)
    }

    override fun requestToken(): Single<PushToken> {
        return Single.create<String> { fetchHmsToken(it) }
            .flatMap { token ->
                if (token.isNotBlank()) Single.just(PushToken(token, type))
                else createTokenSubject()
            }
            .doOnSuccess { logDefault { "Huawei push token: $it" } }
            .doOnError { logError(it) { "Failed to query huawei push token" } }
            .subscribeOn(Schedulers.io())
    }

    private fun fetchHmsToken(emitter: SingleEmitter<String>) {
        try {
            val hmsInstanceId = HmsInstanceId.getInstance(context)
            val token = hmsInstanceId.getToken(appId, tokenScope)
            emitter.onSuccess(token)
        } catch (e: Exception) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }

    override fun acceptToken(pushToken: PushToken) {
        // With no pending subject this does nothing. The reference is cleared so a later token is
        // not sent to a subject that has already completed.
        subject?.onSuccess(pushToken)
        subject = null
    }

    override fun invalidatePushToken(): Completable {
        // Exceptions thrown by deleteToken are dropped without logging, so this Completable
        // completes either way.
        return Completable.fromAction { deleteHmsToken() }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    private fun deleteHmsToken() {
        val hmsInstanceId = HmsInstanceId.getInstance(context)
        hmsInstanceId.deleteToken(appId, tokenScope)
    }
}
