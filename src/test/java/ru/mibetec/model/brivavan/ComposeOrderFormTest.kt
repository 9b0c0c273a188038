/*
 * Checks ComposeOrderForm against the backend that a signed-in SignedInApis talks to, using
 * settings that the app's own repositories fetch from that backend. Each test builds a fresh form
 * through form(). That helper syncs server and client config, vehicle types, new vehicle form
 * types and SyveVia tariffs, then wires them into ComposeOrderSettings. Collaborators the tests
 * never drive are dynamic proxies from quiet. The tests edit addresses, vehicle, weight, comment
 * or promo code, then call calculate or submit. They check the price, the per-address errors, the
 * request points the backend received and the orders the backend lists afterwards.
 */
package ru.mibetec.model.brivavan

import app.state.CaptchaManager
import app.tariff.dto.SyveViaDto
import app.translations.RawResourceReader
import buildinfo.AppConfig
import clock.DefaultClock
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.zenberel.delivery.client.db.StaticDatabase
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import phone.PhoneFormatUtils
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.device_id.DeviceIdProviderFactory
import ru.mibetec.base.model.network.ApiFactoryProvider
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.model.session.SessionFactory
import ru.mibetec.base.storage.StorageModule
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.experiments.ExperimentsRepository
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.SignedInApis
import ru.mibetec.model.appconfig.AppConfigModule
import ru.mibetec.model.attribution.AttributionRepository
import ru.mibetec.model.bank_card.BankCardProviderContract
import ru.mibetec.model.brivavan.default_data.ComposeOrderDefaultsProvider
import ru.mibetec.model.brivavan.local.AdvertisingInfo
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.brivavan.local.ReactiveOrderStateStore
import ru.mibetec.model.brivavan.remote.AddressParameter
import ru.mibetec.model.brivavan.remote.ComposeOrderApi
import ru.mibetec.model.geocoder.GeocoderProviderContract
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.remoteconfig.RemoteConfigFactory
import ru.mibetec.model.tariff_details.SyveViaDtoDeserializer
import ru.mibetec.model.tariff_details.SyveViaModule
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.vehicle_form_type.VehicleFormTypeModule
import ru.mibetec.model.vehicle_form_type.local.NewVehicleTypeData
import ru.mibetec.model.vehicle_type.VehicleTypeModule

/**
 * D1/D13: the compose-order form built from the settings the app syncs from the backend stand-in,
 * priced by the stand-in's calculate-order and submitted through its create-order.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeOrderFormTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance of the class for every test method, so each test signs in
     * against its own backend; tearDown stops that backend.
     */
    private val apis = SignedInApis().signIn()
    /**
     * The static database also belongs to the one test instance and is closed in tearDown.
     */
    private val database = StaticDatabase.buildDatabase(context, "static-compose-test")
    private val resources = RawResourceReader(context.resources)
    /**
     * This single JSON storage is shared by the remote config provider, the session of the app API
     * client and the order defaults provider.
     */
    private val storage = StorageModule().run { provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(context))) }

    /** A collaborator this job does not reach: each call answers its given value, else nothing. */
    private inline fun <reified T> quiet(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    /**
     * By default the form uses the ComposeOrderApi created by apis; one test passes in the app's
     * own client instead. Each update().blockingGet() waits until its sync has finished. That way
     * ComposeOrderSettings and PaymentMethodProvider read filled DAOs and lists rather than empty
     * ones.
     */
    private fun form(api: ComposeOrderApi = apis.create(ComposeOrderApi::class.java)): ComposeOrderForm {
        // Observable.never keeps the auth stream silent, so no sign-in change reaches the
        // repositories while the test runs.
        val auth = quiet<AuthProviderContract>("observeAuthState" to Observable.never<Any>())
        val firebase = RemoteConfigFactory().run { createConfigProvider(storage, createFieldCustomizer(createFieldStorage(storage))) }
        // Both the config repository and the session later built in a test are for Country.IN,
        // which matches the "91" phone prefix given to the form.
        val config = AppConfigModule().createRepository(apis, database.wrapper, resources, Country.IN, auth, DefaultClock)
        // Server config is fetched before client config, and both finish before anything reads
        // serverConfigDao or clientConfigDao.
        config.serverConfigResource.update().blockingGet()
        config.clientConfigResource.update().blockingGet()
        val vehicleTypes = VehicleTypeModule().provideVehicleTypeRepository(firebase, apis, database.wrapper, resources, DefaultClock)
        vehicleTypes.networkResource.update().blockingGet()
        // The cast is unchecked, so a different element type would only fail later when the
        // settings read the list.
        val newVehicleTypes = VehicleFormTypeModule().createSource(apis, database.wrapper, resources, DefaultClock)
            .primaryResource.update().blockingGet().data as List<NewVehicleTypeData>
        val syveVia = SyveViaModule().run {
            createProvider(createNetworkResource(createApi(apis), database.wrapper, resources, DefaultClock), auth)
        }.update().blockingGet() as List<SyveVia>
        // Every call on this proxy answers null, or false where the method returns a primitive
        // boolean, because no answers are given.
        val experiments = quiet<ExperimentsRepository>()
        val settings = ComposeOrderSettings(
            firebase, experiments, config.serverConfigDao, config.clientConfigDao, vehicleTypes.vehicleTypes, newVehicleTypes,
            PaymentMethodProvider(config).calculateAvailablePaymentTypes(), null, syveVia,
            Region(1, "Delhi", 19800, "Asia/Kolkata", null, null, null, true), emptyList(), false,
        )
        // The form gets a fresh ReactiveOrderStateStore and a card provider whose cached card list
        // is empty, so no state carries over between tests.
        return ComposeOrderForm(
            settings,
            ComposeOrderDefaultsProvider(storage, quiet<BankCardProviderContract>("getCachedCards" to emptyList<Any>())),
            DefaultClock,
            DateTimeZone.UTC,
            api,
            quiet<ComposeOrderEvents>(),
            experiments,
            quiet<GeocoderProviderContract>(),
            ReactiveOrderStateStore(),
            quiet<AttributionRepository>(),
            PhoneFormatUtils("91", listOf("+91 [00000] [00000]")),
            quiet<AdvertisingInfoProvider>("getAdvertisingInfo" to Single.just(AdvertisingInfo(null, "", null))),
        )
    }

    /**
     * orderIdsOnStandIn posts an empty JSON object to the backend's orders endpoint and reads
     * order_id as a Long from each element of the orders array. It returns an empty list when the
     * backend holds no orders.
     */
    private fun orderIdsOnStandIn() =
        JsonParser.parseString(apis.post("orders", "{}")).asJsonObject.getAsJsonArray("orders").map { it.asJsonObject["order_id"].asLong }

    @After
    fun tearDown() {
        database.close()
        apis.backend.stop()
    }

    @Test
    fun twoAddressesCarAndWeightArePricedByTheServerAndTheOrderIsCreated() {
        val form = form()
        form.changeAddress(0, "1 Janpath, New Delhi", GeoLocation(28.62, 77.219))
        form.changeAddress(1, "10 Connaught Place, New Delhi", GeoLocation(28.6315, 77.2167))
        // Id 2 must be among the synced vehicle types, otherwise the !! throws before any pricing
        // happens.
        form.selectVehicleType(form.settings.findVehicleTypeById(2)!!)
        // Sixty kg is 10 kg above 50, so the weight adds exactly 10 to the expected price.
        form.setTotalWeight(60, userChange = true)
        form.setComment("Documents")

        // The stand-in's rule for a car: 120 + 15 per km + 1 per kg above 50.
        val r = Math.toRadians(1.0)
        // This is the haversine term: h = sin²(Δlat/2) + cos lat1 · cos lat2 · sin²(Δlon/2), with
        // the degrees converted to radians.
        val h = sin((28.6315 - 28.62) * r / 2).let { it * it } +
            cos(28.62 * r) * cos(28.6315 * r) * sin((77.2167 - 77.219) * r / 2).let { it * it }
        // The distance is 2 · 6371 · asin(√h) km, about 1.3 km here, so the price is roughly 120 +
        // 19.5 + 10 ≈ 149.5. BigDecimal.equals compares scale as well, so the form's amount must
        // also have two decimals.
        val expected = BigDecimal(120 + 15 * 2 * 6371.0 * asin(sqrt(h)) + 10).setScale(2, RoundingMode.HALF_EVEN)
        assertEquals(expected, form.calculate().blockingGet().paymentDetails!!.payment.bigDecimal)

        // submit must answer with an order, otherwise the !! throws.
        val created = form.submit().blockingGet().order!!
        assertEquals(expected, created.payment.bigDecimal)
        // The backend must now list exactly the one order that submit returned, with nothing
        // duplicated.
        assertEquals(listOf(created.orderIdValue), orderIdsOnStandIn())
    }

    @Test
    fun anEmptyAddressIsRefusedAndNoOrderIsCreated() {
        // The app's own API client turns the refusal into the ApiException the form reads.
        AppConfig.debugEnabled = true
        // Unlike apis.create, this client is the app's own factory with a session on the shared
        // storage, a captcha manager and the global error handler.
        val appApis = ApiFactoryProvider().createApiFactory(
            SessionFactory().createSession(Country.IN, storage), CaptchaManager(), GlobalApiErrorHandler(), Country.IN,
            DeviceIdProviderFactory().createDeviceIdProvider(context),
        )
        val form = form(appApis.createApi(ComposeOrderApi::class.java))
        // Only address 0 is filled, so address index 1 is the empty one that the backend must
        // refuse.
        form.changeAddress(0, "1 Janpath, New Delhi", GeoLocation(28.62, 77.219))
        form.setComment("Documents")
        // Without this mark, the error on the untouched second address would stay hidden; the last
        // test shows the same effect.
        form.markAllChangedByUser()

        // test().await() collects the failure instead of throwing it. single() requires exactly
        // one error, and the cast fails on any other exception type.
        val error = form.submit().test().await().errors().single() as ComposeOrderForm.SubmitOrderException
        // getValue throws if the calculation carries no error entry for address index 1.
        val refused = error.calculation!!.addressParameterErrors.getValue(1).single()
        assertEquals(AddressParameter.ADDRESS, refused.parameter)
        assertEquals(listOf(ParameterError.REQUIRED), refused.parameterErrors)
        // The refused submit must leave the backend with no orders at all.
        assertTrue(orderIdsOnStandIn().isEmpty())
    }

    @Test
    fun aPromoCodeIsAppliedByRecalculatingAndAnUnknownOneIsRefused() {
        val form = form()
        form.changeAddress(0, "1 Janpath, New Delhi", GeoLocation(28.62, 77.219))
        form.changeAddress(1, "10 Connaught Place, New Delhi", GeoLocation(28.6315, 77.2167))
        form.selectVehicleType(form.settings.findVehicleTypeById(2)!!)
        // The price is taken without a promo code, so it serves as the base for the discount
        // check.
        val full = form.calculate().blockingGet().paymentDetails!!.payment.bigDecimal

        // An unknown code must end the completable with ApplyPromoCodeFailedException rather than
        // change the price.
        form.applyPromoCode("NOPE").test().await().assertError(ComposeOrderForm.ApplyPromoCodeFailedException::class.java)

        // Applying the code recalculates the order and replaces currentCalculation. The subtract
        // below keeps the scale of full, so the expected amount stays comparable with equals.
        form.applyPromoCode("FIRST50").blockingAwait()
        assertEquals(full.subtract(BigDecimal(50)), form.currentCalculation!!.paymentDetails!!.payment.bigDecimal)
    }

    @Test
    fun aScheduledOrdersSecondAddressIsSentAStartTimeAndNoEnd() {
        val form = form()
        // The STANDARD form type is the scheduled case whose points carry client times.
        form.changeFormType(OrderFormType.STANDARD)
        form.changeAddress(0, "1 Janpath, New Delhi", GeoLocation(28.62, 77.219))
        form.changeAddress(1, "10 Connaught Place, New Delhi", GeoLocation(28.6315, 77.2167))
        form.calculate().blockingGet()

        // last() takes the newest calculate-order request the backend got, and index 1 is the
        // second address.
        val point = apis.backend.received("calculate-order").last().getAsJsonArray("points")[1].asJsonObject
        // The point's JSON is used as the failure message, so a failing run shows what was sent.
        assertTrue("$point", point["client_start_datetime"]?.isJsonPrimitive == true)
        // The finish time passes when it is absent or is a non-primitive value such as JSON null.
        assertTrue("$point", point["client_finish_datetime"]?.isJsonPrimitive != true)
    }

    @Test
    fun anUntouchedEmptyAddressHidesItsErrorUntilTheAddressesAreMarkedTouched() {
        val form = form()
        form.changeAddress(0, "1 Janpath, New Delhi", GeoLocation(28.62, 77.219))
        // Address 1 is empty but not touched, so its required error is held back.
        assertTrue(form.calculate().blockingGet().getErrorsForAddress(1).isEmpty())

        // What route optimization does when an address is still empty.
        form.markAddressesChangedByUser()
        // Once the addresses are marked touched, the same empty address yields exactly one error,
        // of the ADDRESS parameter.
        assertEquals(AddressParameter.ADDRESS, form.calculate().blockingGet().getErrorsForAddress(1).single().parameter)
    }

    @Test
    fun aTariffWithoutUiComponentsIsReadWithNone() {
        // SyveViaDto is read through the same SyveViaDtoDeserializer that the tariff module
        // registers.
        val gson = GsonBuilder().registerTypeAdapter(SyveViaDto::class.java, SyveViaDtoDeserializer()).create()
        // The JSON has no ui_components key at all, which is the case the deserializer must
        // survive.
        val json = """{"form_type": "standard", "availability": "show", "description_entities": []}"""
        assertNull(gson.fromJson(json, SyveViaDto::class.java).uiComponents)
    }
}
