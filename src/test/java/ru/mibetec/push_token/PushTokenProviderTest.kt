/*
 * Builds the push token manager from PushTokenModule over real storage, device id and API factory
 * for the IN country, with auth and app config answered by reflective proxies, then checks which
 * tokens reach the Backend's update-device-info endpoint. Requests may arrive after registerToken
 * returns, so the test polls the Backend's recorded requests instead of relying on the call. The
 * Backend is created in setUp, before the API factory, and stopped after each test.
 */
package ru.mibetec.push_token

import app.state.CaptchaManager
import backend.Backend
import environment.AndroidSystemInfo
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.device_id.DeviceIdProviderFactory
import ru.mibetec.base.model.network.ApiFactoryProvider
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.base.model.session.SessionFactory
import ru.mibetec.base.storage.StorageModule
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.push_token.local.PushToken

/** F4: a token handed over by a messaging service is registered with the stand-in, once per interval. */
@RunWith(RobolectricTestRunner::class)
class PushTokenProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend
    private lateinit var tokens: PushTokenManager

    /**
     * Makes a proxy of interface T whose every method returns answer(method name), ignoring the
     * arguments; the answer must suit each method's return type or the call fails.
     */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Before
    fun setUp() {
        backend = Backend().start()
        val storage = StorageModule().run { provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(context))) }
        val deviceId = DeviceIdProviderFactory().createDeviceIdProvider(context)
        val apiFactory = ApiFactoryProvider().createApiFactory(
            SessionFactory().createSession(Country.IN, storage), CaptchaManager(), GlobalApiErrorHandler(), Country.IN, deviceId
        )
        // observeAuthState never emits, and every other auth method answers false.
        val auth = answering<AuthProviderContract> { if (it == "observeAuthState") Observable.never<Any>() else false }
        // Every AppConfigRepository method returns the same IN client config with no entries.
        val config = answering<AppConfigRepository> { AppClientConfig(Country.IN, emptyMap<String, String>()) }
        val module = PushTokenModule()
        tokens = module.providePushTokenProvider(
            module.provideSources(context), module.providePushTokenApi(apiFactory),
            AndroidSystemInfo(context, deviceId), auth, config, storage
        )
    }

    @After
    fun tearDown() = backend.stop()

    private fun sentTokens(count: Int): List<String> {
        val until = System.currentTimeMillis() + 3000
        // Polls every 20 ms for up to 3 seconds until count requests are recorded; on timeout it
        // returns whatever arrived, and the caller's assertEquals reports the shortfall.
        while (backend.received("update-device-info").size < count && System.currentTimeMillis() < until) Thread.sleep(20)
        // Returns device_token from every recorded request in order, not just the first count.
        return backend.received("update-device-info").map { it["device_token"].asString }
    }

    @Test
    fun receivedTokenIsRegisteredOnceUntilItChanges() {
        tokens.registerToken(PushToken("token-1", PushToken.Type.FIREBASE))
        assertEquals(listOf("token-1"), sentTokens(1))
        // A FIREBASE token is sent with push_service set to mobile_firebase.
        assertEquals("mobile_firebase", backend.received("update-device-info").single()["push_service"].asString)
        // The provider publishes the token once it has stored the submission.
        tokens.getTokenStore().filter { (it as PushToken).token == "token-1" }.timeout(3, TimeUnit.SECONDS).blockingFirst()

        // The same token within the resend interval is not sent again; a new one is.
        tokens.registerToken(PushToken("token-1", PushToken.Type.FIREBASE))
        tokens.registerToken(PushToken("token-2", PushToken.Type.FIREBASE))
        // Waiting for three requests means a resend of token-1 would be caught; when only two
        // arrive, the poll runs its full 3 seconds and the list shows the two distinct tokens.
        assertEquals(listOf("token-1", "token-2"), sentTokens(3))
    }
}
