/*
 * Logs requests and responses, bodies included, through logVerbose under the given tag by
 * delegating to OkHttp's HttpLoggingInterceptor.
 */
package ru.mibetec.base.model.network.interceptors

import buildinfo.AppConfig
import kotlin.math.min
import app.logging.logVerbose
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * An interceptor to log HTTP requests.
 *
 * OkHttp's HttpLoggingInterceptor with our logger and log level
 */
internal class LoggingInterceptor(
    private val tag: String
) : Interceptor {

    private val httpLogger = HttpLoggingInterceptor { message ->
        val maxLogSize = 3000
        // Outside debug builds each logged line is cut to its first 3000 characters; shorter lines
        // pass unchanged.
        val trimmedMessage = message.substring(0, min(maxLogSize, message.length))

        if (AppConfig.debugEnabled) logVerbose(tag) { message } else logVerbose(tag) { trimmedMessage }
    }.apply { level = HttpLoggingInterceptor.Level.BODY }

    override fun intercept(chain: Interceptor.Chain): Response {
        return httpLogger.intercept(chain)
    }
}
