/*
 * Collects device identifiers on the io scheduler. getIdentifier bridges the Adjust ID callback
 * into a Single, waits at most 2 seconds and turns any failure into an empty string. sendEvent
 * builds the request only on subscription: it looks up the Google and then the Huawei advertising
 * id, waiting up to 1 second for each, and then posts the request through the API. A failed lookup
 * leaves that id null rather than failing the request.
 */
package ru.mibetec.model.analytics.identifier

import android.content.Context
import app.logging.logDefault
import app.logging.logError
import rx.Schedulers
import com.adjust.sdk.Adjust
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.TimeUnit
import mb.SetAnalyticsIdRequest
import ru.mibetec.base.utils.CrashReporter

/**
 * Предоставляет Adjust ID и отправляет на сервер рекламные идентификаторы Google и Huawei.
 */
class AnalyticsIdentifierProvider(
    private val context: Context,
    private val api: AnalyticsIdentifierApi
) : AnalyticsIdentifierService {

    override fun sendEvent(adjustId: String): Completable {
        // fromCallable defers the blocking id lookups until subscription, so subscribeOn moves
        // them onto an io thread. The returned Completable finishes or fails with the POST.
        return Single
            .fromCallable { buildAnalyticsIdRequest(adjustId) }
            .doOnSubscribe { logDefault("DeviceIdentifier") { "Attempting to gather advertising ids..." } }
            .subscribeOn(Schedulers.io())
            .flatMapCompletable(api::setAnalyticsId)
    }

    override fun getIdentifier(): Single<String> {
        // Single.create wraps the callback-based Adjust lookup so that the timeout and error
        // handling below can be applied to it.
        return Single.create<String> {
            subscribeAdjustId(it)
        }
            .timeout(2, TimeUnit.SECONDS)
            .onErrorReturn {
                // onErrorReturn catches both the timeout raised after 2 seconds and errors passed
                // to onError, so callers always receive a value.
                logAdjustIdError(it)
            }
            .subscribeOn(Schedulers.io())
    }

    // Запрашивает Adjust ID; отсутствующий идентификатор заменяется пустой строкой
    private fun subscribeAdjustId(emitter: SingleEmitter<String>) {
        try {
            Adjust.getAdid { adjustAdvertisingId ->
                if (!emitter.isDisposed) {
                    // The callback is ignored once the subscriber is gone, for example after the
                    // 2-second timeout has disposed the emitter.
                    emitter.onSuccess(adjustAdvertisingId ?: "")
                }
            }
        } catch (error: Throwable) {
            // Exceptions thrown synchronously by Adjust.getAdid are routed to onError, which
            // getIdentifier turns into "".
            if (!emitter.isDisposed) {
                emitter.onError(error)
            }
        }
    }

    /**
     * Reports the failure to CrashReporter, logs it and returns "" as the fallback identifier.
     */
    private fun logAdjustIdError(it: Throwable): String {
        CrashReporter.logException(it)
        logDefault("DeviceIdentifier") { "Adjust.getAdid failed or timed out" }
        return ""
    }

    /**
     * Runs the blocking lookup on an io thread and waits for it up to 1 second. A timeout, an
     * exception or a null id, which fromCallable rejects, all end up in the catch block.
     */
    private fun safeAdvertisingId(
        system: String,
        blocking: () -> String?
    ): String? = try {
        Single
            .fromCallable(blocking)
            .timeout(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .blockingGet()
    } catch (error: Throwable) {
        // Logs the error with the system label and returns null, so one missing id does not stop
        // the whole request.
        logError(error, "DeviceIdentifier") { "unable to get $system advertising id" }
        null
    }

    /**
     * The two lookups run one after the other, so building the request can block for about 2
     * seconds in the worst case.
     */
    private fun buildAnalyticsIdRequest(adjustId: String): SetAnalyticsIdRequest {
        return SetAnalyticsIdRequest(
            adjustId = adjustId,
            google = safeAdvertisingId("google") {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id
            },
            huawei = safeAdvertisingId("huawei") {
                // The fully qualified name avoids a clash with the imported Google
                // AdvertisingIdClient, which has the same simple name.
                com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).id
            },
            amazon = ""
        )
    }

    companion object
}
