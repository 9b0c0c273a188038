/*
 * Wraps Firebase Cloud Messaging token calls in RxJava types. requestToken turns the asynchronous
 * token task into a Single. invalidatePushToken deletes the token on the IO scheduler. acceptToken
 * does nothing, because Firebase gives its token straight from the task.
 */
package ru.mibetec.push_token.source

import app.logging.logDefault
import io.reactivex.schedulers.Schedulers
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import ru.mibetec.push_token.local.PushToken

class FirebasePushTokenSource : PushTokenSource {
    override val type = PushToken.Type.FIREBASE

    /**
     * Errors from deleteToken are logged and then swallowed by onErrorComplete, so the returned
     * Completable does not fail.
     */
    override fun invalidatePushToken(): Completable =
        Completable.create { deleteToken(it) }
            .doOnError { logDefault { "Failed to invalidate firebase push token" } }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())

    override fun requestToken(): Single<PushToken> =
        Single.create<PushToken> { fetchToken(it) }

    /**
     * This does nothing, because requestToken already has the token from the completed task.
     */
    override fun acceptToken(pushToken: PushToken) { }

    private fun deleteToken(emitter: CompletableEmitter) {
        FirebaseMessaging.getInstance().deleteToken()
            .addOnSuccessListener { emitter.onComplete() }
            .addOnFailureListener { emitter.onError(it) }
    }

    private fun fetchToken(emitter: SingleEmitter<PushToken>) {
        // The listener runs for success and for failure. On a failed task, reading task.result
        // throws, and the catch block turns that exception into onError.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            try {
                val token = task.result
                // A subscriber that has already disposed gets neither a value nor an error.
                if (!emitter.isDisposed) {
                    // A null or blank token counts as a failure, not as a value.
                    if (token.isNullOrBlank().not()) {
                        emitter.onSuccess(PushToken(token, type))
                    } else {
                        emitter.onError(Exception("No push token available"))
                    }
                }
            } catch (e: Throwable) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }
}
