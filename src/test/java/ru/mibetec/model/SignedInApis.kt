/*
 * Gives tests network access to a local Backend. All requests share one OkHttpClient that never
 * follows redirects and adds the session header once signIn has stored a session. Retrofit APIs
 * are built on that client under the client API base path, and post sends raw JSON to it. signIn
 * must run before any call that needs a session; until then requests go out without the header.
 * ResourceStrings supplies plain resource text through Robolectric.
 */
package ru.mibetec.model

import backend.Backend
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.model.network.ApiType
import strings.StringProvider

/**
 * An [ApiFactory] on the backend stand-in that builds the app's Retrofit APIs the way the main API
 * client builds them (client path, Gson, RxJava 2, the session header), for a person signed in by
 * phone.
 */
class SignedInApis(val backend: Backend = Backend().start()) : ApiFactory {
    /**
     * Every Retrofit API and every post resolves its method name against this path.
     */
    val base = backend.url + "/api/client/1/"
    /**
     * Null until signIn. The interceptor reads it on each request, so a sign-in also affects APIs
     * that were created earlier.
     */
    private var session: String? = null
    /**
     * Redirects are left unfollowed so that tests can read a Location header as the page a payment
     * or binding flow ends on.
     */
    val http: OkHttpClient = OkHttpClient.Builder().followRedirects(false).addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { session?.let { header("X-DV-Session", it) } }.build())
    }.build()

    /**
     * apiType, addInterceptors and tag are ignored: every API gets the same client and base URL,
     * and only the caller's Gson builder differs.
     */
    override fun <T : Any> createApi(api: Class<T>, apiType: ApiType, gsonBuilder: GsonBuilder, addInterceptors: Boolean, tag: String): T =
        Retrofit.Builder().baseUrl(base).client(http)
            .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(api)

    /**
     * The remaining parameters take the defaults that ApiFactory declares for createApi.
     */
    fun <T : Any> create(api: Class<T>): T = createApi(api)

    /** Posts one method to the stand-in and returns its answer. */
    fun post(method: String, json: String): String {
        val body = json.toRequestBody("application/json".toMediaType())
        // Returns the body text whatever the HTTP status; the !! throws if the response has no
        // body.
        return http.newCall(Request.Builder().url(base + method).post(body).build()).execute().use { it.body!!.string() }
    }

    fun signIn(phone: String = "919000000001", password: String = "secret1"): SignedInApis {
        val answer = post("login-person", """{"phone": "$phone", "password": "$password"}""")
        // Throws if the answer is not a JSON object with a string session field, so a failed
        // sign-in fails the test at this point.
        session = JsonParser.parseString(answer).asJsonObject["session"].asString
        return this
    }
}

/** Strings from the app's resources; formatted and named forms give the plain text, errors their codes. */
object ResourceStrings : StringProvider {
    /**
     * Always returning null here means every lookup goes through a resource id.
     */
    override val locale: Locale = Locale.US
    override fun findTranslation(translationName: String): String? = null
    override fun getString(id: Int): String = RuntimeEnvironment.getApplication().getString(id)
    /**
     * Format arguments are dropped, so the formatted forms return the raw resource text.
     */
    override fun getFormattedString(id: Int, vararg formatArgs: String) = getString(id)
    override fun getFormattedNamed(id: Int, namedArguments: Map<String, String>) = getString(id)
    override fun getHtmlFormatted(id: Int, namedArguments: Map<String, CharSequence>): CharSequence = getString(id)
    /**
     * Error codes come back unchanged, so assertions can compare them with the codes the backend
     * sends.
     */
    override fun getErrorMessage(errorCode: String) = errorCode
    override fun getParameterErrorMessage(parameterErrorCode: String) = parameterErrorCode
}
