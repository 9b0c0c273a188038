package ru.mibetec.base.model.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException

/**
 * A client-side interceptor that handles retry requests.
 *
 * When the rest of the chain throws a [RetryRequiredException], the request is performed once more.
 */
class RetryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            // RetryRequiredException comes from later interceptors, so this one must sit before
            // GenericResponseInterceptor in the chain.
            return chain.proceed(chain.request())
        } catch (ignore: RetryRequiredException) {
            // Only retry the request once.
            try {
                // The second attempt goes through the whole chain again, including captcha
                // handling and the global error handler.
                return chain.proceed(chain.request())
            } catch (ignore: RetryRequiredException) {
                // A second retry request gives up with UNKNOWN_ERROR instead of looping; "unknown"
                // is used when the URL has no path segments.
                throw ApiException(
                    apiErrorTypes = setOf(ApiErrorType.UNKNOWN_ERROR),
                    parameterErrors = null,
                    methodName = chain.request().url.encodedPathSegments.lastOrNull() ?: "unknown"
                )
            }
        }
    }

    class RetryRequiredException : Exception()
}
