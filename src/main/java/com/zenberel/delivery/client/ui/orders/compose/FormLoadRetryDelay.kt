package com.zenberel.delivery.client.ui.orders.compose

import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.util.concurrent.TimeUnit

// Passes the error on only after a short pause.
internal object FormLoadRetryDelay : (Throwable) -> CompletableSource {
    /**
     * Waits 300 ms, then fails with the same error, so a retry built on this never fires at once.
     */
    override fun invoke(error: Throwable): CompletableSource {
        return Completable.timer(300, TimeUnit.MILLISECONDS)
            .andThen(Completable.error(error))
    }
}
