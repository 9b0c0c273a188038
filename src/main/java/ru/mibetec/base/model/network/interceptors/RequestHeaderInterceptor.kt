package ru.mibetec.base.model.network.interceptors

import buildinfo.AppConfig
import ru.mibetec.base.model.device_id.DeviceIdSource as DeviceId
import okhttp3.Interceptor
import okhttp3.Response
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.ClientAppIdentifier
import ru.mibetec.base.model.session.SessionProviderContract

/**
 * A client-side request interceptor that adds headers to requests.
 *
 * The purpose of this request interceptor is to add headers to requests: the user agent,
 * the session and the device id.
 */
class RequestHeaderInterceptor(
    private val sessionProvider: SessionProviderContract,
    private val country: Country,
    private val deviceId: DeviceId,
    // Whether the current session is sent with the request.
    private val includeSession: Boolean = true
) : Interceptor {
    private val userAgentProvider = ClientAppIdentifier(country, AppConfig)

    override fun intercept(chain: Interceptor.Chain): Response {
        // Removing before adding keeps exactly one value per header, replacing any set by the
        // caller.
        val requestBuilder = chain.request()
                .newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", userAgentProvider.identifier)
                .removeHeader("X-DV-Session")

        if (includeSession) {
            sessionProvider.session?.let {
                // GenericResponseInterceptor reads this header back to detect whether the session
                // changed during the request.
                requestBuilder.addHeader("X-DV-Session", it)
            }
        }

        requestBuilder.removeHeader("X-DV-Device-Id")
        // Sent on every request regardless of includeSession.
        requestBuilder.addHeader("X-DV-Device-Id", deviceId.deviceId)

        return chain.proceed(requestBuilder.build())
    }
}
