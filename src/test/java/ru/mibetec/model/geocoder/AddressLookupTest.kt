/*
 * Builds the address-suggestion and geocoder providers through their real modules and checks their
 * answers against the local backend. The API factory is made from a fresh session, the config
 * repository is filled from the server, and the region comes from a proxy. Property initializers
 * run in declaration order, so the backend starts, then storage, APIs and config are built, and
 * both config resources are fetched before any test body runs. quiet builds interface proxies that
 * answer chosen method names and otherwise return false or null.
 */
package ru.mibetec.model.geocoder

import app.state.CaptchaManager
import app.translations.RawResourceReader
import backend.Backend
import buildinfo.AppConfig
import clock.DefaultClock
import com.zenberel.delivery.client.db.StaticDatabase
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.device_id.DeviceIdProviderFactory
import ru.mibetec.base.model.network.ApiFactoryProvider
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.base.model.session.SessionFactory
import ru.mibetec.base.storage.StorageModule
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.address_suggestion.AddressSuggestionModule
import ru.mibetec.model.appconfig.AppConfigModule
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/** D3: the address screen's suggestions and geocoding, built by their modules over the app's API client and the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddressLookupTest {
    private val backend = Backend().start()
    private val context = RuntimeEnvironment.getApplication()
    private val database = StaticDatabase.buildDatabase(context, "static-geo-test")

    /**
     * quiet matches answers by method name only, so overloads share one answer. An unnamed method
     * returns false when its return type is primitive boolean, because a null there would fail to
     * unbox, and null for everything else.
     */
    private inline fun <reified T> quiet(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    private val storage = StorageModule().run { provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(context))) }
    private val apis = run {
        // This global flag is set before the API factory is created and stays set after the test.
        AppConfig.debugEnabled = true
        ApiFactoryProvider().createApiFactory(
            SessionFactory().createSession(Country.IN, storage), CaptchaManager(), GlobalApiErrorHandler(), Country.IN,
            DeviceIdProviderFactory().createDeviceIdProvider(context),
        )
    }
    /**
     * Both resources are updated with blockingGet while the test instance is constructed. A failed
     * fetch fails the test before its body runs.
     */
    private val config = AppConfigModule().createRepository(
        apis, database.wrapper, RawResourceReader(context.resources), Country.IN,
        quiet<AuthProviderContract>("observeAuthState" to Observable.never<Any>()), DefaultClock,
    ).also { it.serverConfigResource.update().blockingGet(); it.clientConfigResource.update().blockingGet() }
    /**
     * Every other RegionRepository method returns null or false.
     */
    private val region = quiet<RegionRepository>("getCurrentRegion" to Region(1, "New Delhi", 19800, "Asia/Kolkata", null, null, null, true))

    @After
    fun tearDown() {
        database.close()
        backend.stop()
    }

    @Test
    fun typedWordsAreSuggestedByTheStandInAndAPlaceIsGeocodedByTheGeoService() {
        // The suggestion API is built from the shared API factory and config, and the region proxy
        // is passed to the provider.
        val suggestions = AddressSuggestionModule().run { createProvider(createApi(apis, config), region) }
            .querySuggestions("Janpath", "filling-1").blockingGet()
        assertEquals(listOf("1 Janpath, New Delhi"), suggestions.suggestions.map { it.formattedAddress })
        assertTrue(suggestions.isFinalAddressDetectionAvailable)

        val geocoder = GeocoderModule().run {
            // Other methods of this config proxy return false or null through quiet.
            provideGeocoderProvider(config, quiet<FirebaseConfigProviderContract>("getShouldUseApiBasedGeocoder" to true),
                provideGeocoderApi(apis, config), context, region)
        }
        // single() fails unless there is exactly one suggestion, and placeId must be non-null.
        val place = geocoder.geocodeByPlaceId(suggestions.suggestions.single().placeId!!, null).blockingGet()
        // A 1e-6 tolerance allows for rounding in the parsed coordinate.
        assertEquals(28.62, place.latitude, 1e-6)
        // The region's city goes before a typed address that lacks it.
        assertEquals("10 Connaught Place, New Delhi", geocoder.geocode("10 Connaught Place", null).blockingGet().address)
    }

    @Test
    fun anAddressNoPlaceMatchesIsRefused() {
        val geocoder = GeocoderModule().run {
            provideGeocoderProvider(config, quiet<FirebaseConfigProviderContract>("getShouldUseApiBasedGeocoder" to true),
                provideGeocoderApi(apis, config), context, region)
        }
        // test().await() waits for the Single to end and keeps its error instead of throwing.
        // errors().single() requires exactly one error, and the cast fails unless it is an
        // ApiException.
        val error = geocoder.geocode("Nowhere lane 99", null).test().await().errors().single() as ApiException
        // contains only requires this error type to be present, so other API errors may come
        // alongside it.
        assertTrue(error.apiErrors.map { it.errorType }.contains(ApiErrorType.NO_LOCATION_MATCHES_ADDRESS))
    }
}
