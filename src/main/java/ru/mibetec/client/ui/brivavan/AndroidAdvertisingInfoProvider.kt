/*
 * Gathers three advertising identifiers at the same time and merges them into one AdvertisingInfo.
 * Two come from blocking client lookups run on the io scheduler. The third comes from an Adjust
 * callback wrapped in Single.create. Each source has a one-second timeout, logs any failure and
 * falls back to an empty value, so a slow or failing source leaves its field empty instead of
 * failing the merged result.
 */
package ru.mibetec.client.ui.brivavan

import android.content.Context
import rx.Schedulers
import com.adjust.sdk.Adjust
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.huawei.hms.ads.identifier.AdvertisingIdClient as OpenAdvertisingIdClient
import app.logging.logError
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.TimeUnit
import ru.mibetec.base.utils.OptionalValue
import ru.mibetec.model.brivavan.AdvertisingInfoProvider
import ru.mibetec.model.brivavan.local.AdvertisingInfo

class AndroidAdvertisingInfoProvider(private val context: Context) : AdvertisingInfoProvider {

    /**
     * zip waits for all three sources. Their timeouts run in parallel, so the result arrives after
     * about one second at most.
     */
    override fun getAdvertisingInfo(): Single<AdvertisingInfo> {
        return Single.zip(
            queryGoogleAdId(),
            queryOpenAdId(),
            queryAdjustAdId()
        ) { googleAdId, openAdId, adjustAdId ->
            AdvertisingInfo(
                googleAdId = googleAdId.value,
                adjustAdId = adjustAdId,
                openAdId = openAdId.value
            )
        }
            .subscribeOn(Schedulers.computation())
    }

    /**
     * A null id makes fromCallable fail, so it ends up as OptionalValue(null), the same result as
     * a timeout or a client error.
     */
    private fun queryGoogleAdId(): Single<OptionalValue<String>> {
        return Single.fromCallable {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        }
            .timeout(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .map { OptionalValue(it) }
            .doOnError { e ->
                logError(e) { "Cannot query google ad id" }
            }
            .onErrorReturnItem(OptionalValue(null))
    }

    /**
     * Works like queryGoogleAdId, but it asks the alternate advertising-id client.
     */
    private fun queryOpenAdId(): Single<OptionalValue<String>> {
        return Single.fromCallable {
            OpenAdvertisingIdClient.getAdvertisingIdInfo(context).id
        }
            .timeout(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .map { OptionalValue(it) }
            .doOnError { e ->
                logError(e) { "Cannot query open ad id" }
            }
            .onErrorReturnItem(OptionalValue(null))
    }

    private fun queryAdjustAdId(): Single<String> {
        return Single.create { emitter: SingleEmitter<String> ->
            Adjust.getAdid {
                // After a timeout the subscription is disposed, so this check stops a late
                // callback from emitting. A null id is sent on as an empty string.
                if (!emitter.isDisposed) {
                    emitter.onSuccess(it ?: "")
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .timeout(1, TimeUnit.SECONDS)
            .doOnError { e ->
                logError(e) { "Cannot query Adjust ad id" }
            }
            .onErrorReturnItem("")
    }
}
