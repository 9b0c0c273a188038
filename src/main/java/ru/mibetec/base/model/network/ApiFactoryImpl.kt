/*
 * Builds a Retrofit service on every call. It picks a base URL and an interceptor chain by API
 * type, then builds a new OkHttp client and Retrofit instance and returns the generated proxy.
 * Nothing is cached between calls. The injected session provider, captcha manager, error handler,
 * country and device id reach requests only through the URL and the interceptors.
 */
package ru.mibetec.base.model.network

import buildinfo.AppConfig
import ru.mibetec.base.model.device_id.DeviceIdSource as DeviceId
import com.google.gson.GsonBuilder
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.state.CaptchaManager
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.model.network.interceptors.GenericResponseInterceptor
import ru.mibetec.base.model.network.interceptors.LoggingInterceptor
import ru.mibetec.base.model.network.interceptors.RequestHeaderInterceptor
import ru.mibetec.base.model.network.interceptors.RetryInterceptor
import ru.mibetec.base.model.session.SessionProviderContract as SessionProvider

internal class ApiFactoryImpl(
  private val sessionProvider: SessionProvider,
  private val captchaManager: CaptchaManager,
  private val globalErrorHandler: GlobalApiErrorHandlerContract,
  private val country: Country,
  private val deviceId: DeviceId
) : ApiFactory {
  override fun <T : Any> createApi(
    api: Class<T>,
    apiType: ApiType,
    gsonBuilder: GsonBuilder,
    addInterceptors: Boolean,
    tag: String
  ): T {
    val baseUrl = when (apiType) {
      // A non-null override replaces only the host part. The path /api/client/<clientId>/ is still
      // appended, and its trailing slash is needed for Retrofit to resolve relative endpoints.
      ApiType.MAIN -> "${ApiConsts.baseApiUrlOverride ?: country.baseApiUrl}/api/client/${ApiConsts.clientId}/"
      ApiType.GEO -> run {
        val appConfig = AppConfig
        val test = if (appConfig.testMode) "-test" else ""
        // A geo.base.url system property returns early from the run block. Otherwise the host
        // comes from the country code, e.g. code "ru" in test mode gives geo-ru-test.
        System.getProperty("geo.base.url")?.let { return@run "$it/api/external/${appConfig.externalAppId}/" }
        return@run "https://geo-${country.countryCode}$test.parcelhub.example/api/external/${appConfig.externalAppId}/"
      }
    }

    // OkHttp runs application interceptors in the order they are added. RetryInterceptor therefore
    // wraps all the others, and LoggingInterceptor sits closest to the network.
    val interceptors = when (apiType) {
      ApiType.MAIN -> listOf(
        RetryInterceptor(),
        RequestHeaderInterceptor(sessionProvider, country, deviceId),
        GenericResponseInterceptor(sessionProvider, captchaManager, globalErrorHandler),
        LoggingInterceptor(tag)
      )
      // Same order as MAIN, but the headers leave out the session and the response interceptor
      // runs with logEnabled off.
      ApiType.GEO -> listOf(
        RetryInterceptor(),
        RequestHeaderInterceptor(sessionProvider, country, deviceId, includeSession = false),
        GenericResponseInterceptor(
          sessionProvider,
          captchaManager,
          globalErrorHandler,
          logEnabled = false
        ),
        LoggingInterceptor(tag)
      )
    }

    val okHttpClient = OkHttpClient.Builder()
      .apply {
        // With addInterceptors false, the client gets no headers, retry or response handling; only
        // the 30-second timeouts apply.
        if (addInterceptors) interceptors.forEach { addInterceptor(it) }
      }
      .connectTimeout(30, TimeUnit.SECONDS)
      .readTimeout(30, TimeUnit.SECONDS)
      .build()

    val retrofit = Retrofit.Builder()
      .baseUrl(baseUrl)
      .client(okHttpClient)
      .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
      .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
      .build()

    return retrofit.create(api)
  }
}
