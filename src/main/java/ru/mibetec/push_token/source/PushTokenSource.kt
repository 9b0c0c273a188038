/*
 * Abstracts one push service's token. Its type identifies the service, tokens are either requested
 * or handed in, and invalidation completes reactively.
 */
package ru.mibetec.push_token.source

import io.reactivex.Completable
import io.reactivex.Single
import ru.mibetec.push_token.local.PushToken

/** One push service's token: asked for, handed over by its messaging service, or invalidated. */
interface PushTokenSource {
    val type: PushToken.Type

    fun requestToken(): Single<PushToken>

    fun acceptToken(pushToken: PushToken)

    fun invalidatePushToken(): Completable
}
