/*
 * Tests ApiFactory against a local Backend started before each test and stopped after it. Each
 * factory gets a new session on file-backed storage, a device id provider, and this test's one
 * GlobalApiErrorHandler. So a handler registered before createApi is used for the requests that
 * follow. The tests cover the analytics identifier post, how a refused request turns into
 * ApiException, a single retry asked for by the global handler, and the shape of the device id.
 */
package ru.mibetec.base.model.network

import android.content.Context
import app.state.CaptchaManager
import backend.Backend
import buildinfo.AppConfig
import com.talledor.base.jsonstorage.KeyValueStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.device_id.DeviceIdProviderFactory
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.model.session.SessionFactory
import ru.mibetec.base.storage.StorageModule
import ru.mibetec.model.analytics.identifier.IdentifierModule
import ru.mibetec.push_token.remote.PushTokenApi
import ru.mibetec.push_token.remote.PushTokenDto

@RunWith(RobolectricTestRunner::class)
class ApiFactoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend
    /**
     * The same handler goes into every ApiFactory built in a test. JUnit makes a new instance per
     * test, so registrations do not carry over to other tests.
     */
    private val errorHandler = GlobalApiErrorHandler()

    /**
     * Storage is built through StorageModule's chain: raw data access over the application
     * context, then JSON file access, then JSON storage.
     */
    private fun storage(): KeyValueStorage = StorageModule().run {
        provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(context)))
    }

    private fun apiFactory(): ApiFactory = ApiFactoryProvider().createApiFactory(
        SessionFactory().createSession(Country.IN, storage()),
        CaptchaManager(),
        errorHandler,
        Country.IN,
        DeviceIdProviderFactory().createDeviceIdProvider(RuntimeEnvironment.getApplication())
    )

    /**
     * Only the device id changes between calls. The tests send an empty id to get a refusal and a
     * non-empty one to be accepted.
     */
    private fun deviceInfo(deviceId: String) =
        PushTokenDto("token", "android", "robolectric", 1080, 1920, 440, null, deviceId, "1.0")

    @Before
    fun setUp() {
        AppConfig.debugEnabled = true
        backend = Backend().start()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun analyticsIdentifierIsPostedThroughTheApiFactory() {
        // blockingAwait waits for the send to finish, so the backend has exactly one
        // set-analytics-id request when it is read.
        IdentifierModule().createProvider(apiFactory(), context).sendEvent("adjust-1").blockingAwait()

        assertEquals("adjust-1", backend.received("set-analytics-id").single()["adjust_id"].asString)
    }

    @Test
    fun refusedRequestRaisesApiExceptionWithTheParameterError() {
        val api = apiFactory().createApi(PushTokenApi::class.java)

        // On an RxJava Completable, blockingGet returns the error it ended with, or null if it
        // completed.
        val error = api.addDeviceToken(deviceInfo("")).blockingGet()

        // The cast fails the test if the error is null or of another type. After it, error is
        // typed as ApiException.
        error as ApiException
        assertEquals(setOf("invalid_parameters"), error.apiErrors.map { it.rawCode }.toSet())
        // The first parameter error must map to REQUIRED.
        assertEquals(ApiParameterErrorType.REQUIRED, error.getFirstParameterCode())
        // The same call with a non-empty id completes, because blockingAwait would throw
        // otherwise. This ties the refusal to the empty id.
        api.addDeviceToken(deviceInfo("device-1")).blockingAwait()
    }

    @Test
    fun globalHandlerAskingForRetryRepeatsTheRequestOnce() {
        // The handler asks for RETRY on every error. The backend still records exactly two
        // requests, so the retry happens once and does not loop.
        errorHandler.register { GlobalApiErrorHandlerContract.Action.RETRY }
        val api = apiFactory().createApi(PushTokenApi::class.java)

        val error = api.addDeviceToken(deviceInfo("")).blockingGet() as ApiException

        assertEquals(2, backend.received("update-device-info").size)
        // After the retry, the errors include unknown_error.
        assertTrue(error.apiErrors.any { it.rawCode == "unknown_error" })
    }

    @Test
    fun deviceIdIsAStableLowercaseSha256() {
        val first = DeviceIdProviderFactory().createDeviceIdProvider(RuntimeEnvironment.getApplication()).deviceId
        val second = DeviceIdProviderFactory().createDeviceIdProvider(RuntimeEnvironment.getApplication()).deviceId

        // 64 lowercase hex characters are 256 bits. Two separately built providers return the same
        // id.
        assertTrue(first.matches(Regex("[0-9a-f]{64}")))
        assertEquals(first, second)
    }
}
