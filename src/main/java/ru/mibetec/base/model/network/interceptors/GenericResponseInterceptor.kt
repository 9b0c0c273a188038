/*
 * Parses each response body into an ApiResponse and turns failures into ApiException. The flow is:
 * the network call, body parsing, server time and session updates, and then either a rebuilt
 * successful response or error handling. Error handling may block on the CaptchaManager state. It
 * may also throw RetryRequiredException, which RetryInterceptor catches to repeat the request
 * once.
 */
package ru.mibetec.base.model.network.interceptors

import app.state.CaptchaManager
import app.state.Command
import time.ServerClock
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import app.logging.logDefault
import app.logging.logError
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.joda.time.DateTime
import ru.mibetec.base.model.network.ApiResponse
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.model.session.SessionProviderContract

/**
 * A client-side generic response interceptor.
 *
 * Used to parse API response as a generic [ApiResponse].
 */
class GenericResponseInterceptor(
    private val sessionProvider: SessionProviderContract,
    private val captchaManager: CaptchaManager,
    private val globalErrorHandler: GlobalApiErrorHandlerContract,
    /**
     * If true, the session returned by the server is stored in [SessionProviderContract].
     */
    private val logEnabled: Boolean = true,
) : Interceptor {
    private val gson: Gson = GsonBuilder().create()

    /**
     * Empty segments are dropped, so a trailing slash in /v1/orders/ still gives orders; a URL
     * with no segments gives an empty string.
     */
    private val Interceptor.Chain.lastPathSegment: String
        get() = request().url.pathSegments.filterNot { it == "" }.lastOrNull() ?: ""

    /**
     * Requests the whole body into the buffer and decodes a clone of it as UTF-8; use closes the
     * source afterwards, so the response body cannot be read again.
     */
    private fun ResponseBody.readBodyString(): String = source().use {
        it.request(Long.MAX_VALUE)

        val rb = it.buffer().clone()
        rb.readString(Charset.forName("UTF-8"))
    }

    /**
     * The non-null assertion sends a null value into the same catch as an unparsable one, so in
     * both cases ServerClock keeps its previous time.
     */
    private fun saveServerTime(value: String?) {
        try {
            ServerClock.updateServerTime(DateTime.parse(value!!))
        } catch (ignore: Exception) {
            // A missing or malformed server time is ignored.
        }
    }

    private fun updateSession(value: String?) {
        if (logEnabled)
        {
            sessionProvider.saveSession(value)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Remember the session the request was sent with to detect a session change during the request.
        val previousSession = chain.request().header("X-DV-Session")

        val response: Response
        try {
            response = chain.proceed(chain.request())
        } catch (e: IOException) {
            throw ApiException(
                setOf(ApiErrorType.NETWORK_ERROR),
                parameterErrors = null,
                methodName = chain.lastPathSegment,
                requestUsedOldSession = previousSession != sessionProvider.session
            )
        }

        // Taken before updateSession below, so it reflects session changes made elsewhere during
        // the call, not the session this response returns.
        val sessionChangedDuringRequest = previousSession != sessionProvider.session

        val bodyString: String
        val genericResponse: ApiResponse
        try {
            // A null body and malformed JSON both end in UNKNOWN_ERROR, and in that case neither
            // the server time nor the session is updated.
            bodyString = response.body!!.readBodyString()
            val element = gson.fromJson(bodyString, JsonElement::class.java)
            genericResponse = gson.fromJson(element, ApiResponse::class.java)
        } catch (e: Exception) {
            logError(e) { "Response parsing failed" }
            throw ApiException(setOf(ApiErrorType.UNKNOWN_ERROR),
                parameterErrors = null,
                methodName = chain.lastPathSegment,
                requestUsedOldSession = sessionChangedDuringRequest)
        }

        // Runs before the success check, so error responses also update the clock and the stored
        // session.
        saveServerTime(genericResponse.serverDateTime)
        updateSession(genericResponse.session)

        if (genericResponse.isSuccessful()) {
            // The original body was closed after reading, so build a new response with the read body.
            return response
                    .newBuilder()
                    .body(ResponseBody.create(response.body?.contentType(), bodyString))
                    .build()
        }

        // For example, null or empty errors give {UNKNOWN_ERROR}, while two identical raw codes
        // collapse to one entry.
        val errors = genericResponse.errors
                ?.map { ApiErrorType.fromRawCode(it) }
                ?.takeIf { it.isNotEmpty() }
                ?.toSet()
                ?: setOf(ApiErrorType.UNKNOWN_ERROR)

        // Only a request that finds no MethodCall already there publishes one, but every request
        // with this error blocks its thread until the state leaves MethodCall or five minutes
        // pass, with a timeout yielding Empty. Pending asks for a retry, Empty is re-published,
        // and any other command falls through to the error below.
        if (errors.contains(ApiErrorType.REQUIRED_CAPTCHA)) {
            if (captchaManager.state.value !is Command.MethodCall) {
                captchaManager.state.onNext(Command.MethodCall(methodName = chain.lastPathSegment))
            }
            val updatedCommand = captchaManager.state
                    .filter { it !is Command.MethodCall }
                    .firstElement()
                    .timeout(5, TimeUnit.MINUTES) // Just in case to avoid infinite lock-up
                    .onErrorComplete { it is TimeoutException }
                    .defaultIfEmpty(Command.Empty)
                    .blockingGet()
            when (updatedCommand) {
                Command.Pending -> throw RetryInterceptor.RetryRequiredException()
                Command.Empty -> captchaManager.state.onNext(Command.Empty)
                else -> Unit
            }
        }

        // Prefer the raw error codes from the response when there are any.
        val apiException = if (!genericResponse.errors.isNullOrEmpty()) {
            ApiException(
                apiErrorRawCodes = genericResponse.errors.toSet(),
                parameterErrors = genericResponse.parameterErrors,
                methodName = chain.lastPathSegment,
                requestUsedOldSession = sessionChangedDuringRequest)
        } else {
            ApiException(errors, genericResponse.parameterErrors, chain.lastPathSegment,
                    sessionChangedDuringRequest)
        }

        // A RETRY action becomes RetryRequiredException, so the request is repeated instead of
        // this error being thrown.
        val handleAction = globalErrorHandler.handleErrorResponse(apiException)
        if (handleAction == GlobalApiErrorHandlerContract.Action.RETRY) {
            throw RetryInterceptor.RetryRequiredException()
        }

        logDefault { "ApiException on ${apiException.methodName}\n" +
                "errors: ${genericResponse.errors?.joinToString(",")}\n" +
                "parameter errors: ${genericResponse.parameterErrors}" }

        throw apiException
    }
}
