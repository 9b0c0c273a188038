/*
 * Starts RxJava Completable and Single sources as coroutines through scope.async and awaits them
 * there. The deferSafe variants catch any Exception into a DeferredResult with null data, while
 * the defer variants leave the failure to surface from Deferred.await.
 */
package com.talledor.base.coroutines

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await

suspend fun Completable.deferSafe(scope: CoroutineScope): Deferred<DeferredResult<Unit>> {
    return scope.async {
        try {
            // Completable's await returns Unit, so success carries Unit as its data.
            DeferredResult(await(), null)
        } catch (e: Exception) {
            DeferredResult(null, e)
        }
    }
}

suspend fun <T> Single<T>.deferSafe(scope: CoroutineScope): Deferred<DeferredResult<T>> {
    return scope.async {
        try {
            DeferredResult(await(), null)
        } catch (e: Exception) {
            DeferredResult(null, e)
        }
    }
}

suspend fun <T> Single<T>.defer(scope: CoroutineScope): Deferred<T> {
    return scope.async {
        await()
    }
}

suspend fun Completable.defer(scope: CoroutineScope): Deferred<Unit> {
    return scope.async {
        await()
    }
}
