/*
 * Test fixture that starts the local backend, logs a seed person in with a raw HTTP call, and
 * builds a Retrofit client that adds that session to every request. The OrderProvider and any API
 * made from retrofit share the session. The init block's order is required: the backend must run
 * before login, and session must be set before the interceptor first reads it. stop() undoes the
 * backend and the scheduler change.
 */
package ru.mibetec.model.order

import backend.Backend
import clock.DefaultClock
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.server.local.AppServerConfig
import ru.mibetec.model.order.remote.api.OrdersApi
import strings.StringProvider
import java.util.Locale

/**
 * Test support: the backend stand-in with the seed person signed in, Retrofit APIs sending that
 * session, an OrderProvider over them, and orders put on the stand-in by its own create-order call.
 * Main-thread work runs in place.
 */
class SignedInStandIn {
    val backend = Backend()
    private val http = OkHttpClient()
    private var session: String? = null
    val retrofit: Retrofit
    val orders: OrderService
    val config: AppConfigRepository

    init {
        // The main-thread scheduler becomes trampoline, so work observed on the main thread runs
        // synchronously on the calling thread. The change is global until stop() resets it.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        backend.start()
        // The login runs while session is still null, so call() sends no session header for it. It
        // throws if the response lacks a session string.
        session = call("login-person", """{"phone":"919000000001","password":"secret1"}""")["session"].asString
        // The interceptor reads session each time a request is sent, and `!!` relies on the login
        // above having set it.
        val client = http.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("X-DV-Session", session!!).build())
        }.build()
        // The base URL ends with a slash so that Retrofit resolves the interface paths beneath it.
        retrofit = Retrofit.Builder().baseUrl("${backend.url}/api/client/test/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // Only the manual refresh interval is given, and every other AppServerConfig field stays
        // as Gson leaves absent ones.
        val serverConfig = Gson().fromJson("""{"clientOrdersManualRefreshIntervalMilliseconds":30000}""", AppServerConfig::class.java)
        // Only getServerConfigDao gives data and observeClientConfig never emits. Every other
        // method throws, so the test fails if the provider uses it.
        config = object : AppConfigRepository {
            override fun observeConfig() = throw UnsupportedOperationException()
            override fun observeClientConfig() = Single.never<AppServerConfig>()
            override fun getServerConfigDao() = serverConfig
            override fun getServerConfigResource() = throw UnsupportedOperationException()
            override fun getClientConfigDao() = throw UnsupportedOperationException()
            override fun getClientConfigResource() = throw UnsupportedOperationException()
        }
        orders = OrderProvider(retrofit.create(OrdersApi::class.java), config, DefaultClock)
    }

    val strings = TestStrings

    fun stop() {
        backend.stop()
        RxAndroidPlugins.reset()
    }

    /**
     * Posts a JSON body to the named method, adding the session header only once a session exists.
     * The response is parsed as a JSON object and closed by use. The HTTP status is not checked,
     * and the call throws if the body is missing or not an object.
     */
    fun call(method: String, body: String): JsonObject {
        val request = Request.Builder().url("${backend.url}/api/client/test/$method")
            .apply { session?.let { header("X-DV-Session", it) } }
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * Reads order.order_id from the create-order answer. Each call adds a new order with the same
     * two points.
     */
    fun createOrder(): Long = call(
        "create-order",
        """{"matter":"Documents","points":[{"address":"1 Janpath, New Delhi"},{"address":"10 Connaught Place, New Delhi"}]}"""
    ).getAsJsonObject("order")["order_id"].asLong
}

/** Strings by id as "#id", named arguments appended, so tests need no string resources. */
object TestStrings : StringProvider {
    override val locale: Locale = Locale.US
    override fun findTranslation(translationName: String): String? = null
    /**
     * Any id n becomes "#n", so assertions can name resources by id.
     */
    override fun getString(id: Int) = "#$id"
    /**
     * The arguments are joined with ", ", so id 5 with "a" and "b" gives "#5 a, b".
     */
    override fun getFormattedString(id: Int, vararg formatArgs: String) = "#$id ${formatArgs.joinToString()}"
    /**
     * The map's own toString is appended, so {name=x} gives "#5 {name=x}".
     */
    override fun getFormattedNamed(id: Int, namedArguments: Map<String, String>) = "#$id $namedArguments"
    override fun getHtmlFormatted(id: Int, namedArguments: Map<String, CharSequence>): CharSequence = "#$id $namedArguments"
    /**
     * Error codes come back unchanged, so tests can assert on the raw code.
     */
    override fun getErrorMessage(errorCode: String) = errorCode
    override fun getParameterErrorMessage(parameterErrorCode: String) = parameterErrorCode
}
