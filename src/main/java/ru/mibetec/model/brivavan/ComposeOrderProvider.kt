/*
 * Builds, restores and saves drafts of the order composition form, handing callers a
 * ComposeOrderForm wrapped in RxJava types. To create a form it first tries the draft record kept
 * in ComposeOrderFormStorage. A record that is absent or older than one day raises an error, and
 * the code then falls back to a freshly built form, filled from a fetched reference order for EDIT
 * and CLONE. Each path joins the form data with settings gathered from six cached sources. Saving
 * writes the form's current state with a fresh timestamp, and clearing removes records before a
 * new start; storage calls run on the background scheduler.
 */
package ru.mibetec.model.brivavan

import com.google.gson.GsonBuilder
import app.model.room.ServiceRegistry
import io.reactivex.Completable
import io.reactivex.Single
import app.logging.logDefault
import app.logging.logError
import org.joda.time.DateTime
import org.joda.time.Duration
import phone.PhoneFormatUtils
import ru.mibetec.base.model.base.NetworkResource.Source.PREFER_CACHE
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.utils.registerNullConverter
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.experiments.ExperimentsRepository
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.appconfig.server.local.AppServerConfig
import ru.mibetec.model.attribution.AttributionRepository
import ru.mibetec.model.brivavan.default_data.ComposeOrderDefaultDataProvider
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin.CLONE
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin.EDIT
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin.NEW
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.brivavan.local.OrderStateStore
import ru.mibetec.model.brivavan.remote.ComposeOrderApi
import ru.mibetec.model.brivavan.storage.ComposeOrderDataRecord
import ru.mibetec.model.brivavan.storage.ComposeOrderFormRecord
import ru.mibetec.model.brivavan.storage.ComposeOrderFormStorage
import ru.mibetec.model.geocoder.GeocoderProviderContract
import ru.mibetec.model.insurance_templates.InsuranceTemplatesProvider
import ru.mibetec.model.insurance_templates.local.InsuranceTemplate
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.tariff_details.SyveViaStore
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource
import ru.mibetec.model.vehicle_form_type.local.NewVehicleTypeData
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import ru.mibetec.model.vehicle_type.local.VehicleType
import rx.Schedulers
import time.Clock
import timezone.TimeZoneProvider

/**
 * The API client and storage service below are shared by every form this instance creates or
 * restores; everything else is passed through to the forms or to the settings.
 */
class ComposeOrderProvider(
    apiBuilder: ApiFactory,
    database: ServiceRegistry,
    private val appConfigProvider: AppConfigRepository,
    private val vehicleTypesProvider: VehicleTypeRepository,
    private val newVehicleTypesProvider: VehicleFormTypeSource,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val orderProvider: OrderService,
    private val defaultState: ComposeOrderDefaultDataProvider,
    private val authProvider: AuthProviderContract,
    private val syveViaProvider: SyveViaStore,
    private val experimentsConfigProvider: ExperimentsRepository,
    private val geocoderProvider: GeocoderProviderContract,
    private val mibetecAnalyticsProvider: MibetecAnalyticsSystem,
    private val clock: Clock,
    private val timeZoneProvider: TimeZoneProvider,
    private val formStateSaver: OrderStateStore,
    private val attributionProvider: AttributionRepository,
    private val regionsProvider: RegionRepository,
    private val insuranceTemplatesProvider: InsuranceTemplatesProvider,
    private val phoneFormatUtils: PhoneFormatUtils,
    private val advertisingInfoProvider: AdvertisingInfoProvider,
    private val paymentMethodProvider: PaymentMethodProvider,
) : ComposeOrderRepository {
    /**
     * Built once per provider and handed to every ComposeOrderForm it builds, so all forms share
     * the same Gson setup with the null converter registered.
     */
    private val composeOrderApi = apiBuilder.createApi(
        ComposeOrderApi::class.java,
        gsonBuilder = GsonBuilder().apply { registerNullConverter() }
    )
    /**
     * All reads, writes and deletes on this storage are wrapped in fromCallable or fromAction and
     * moved to Schedulers.background().
     */
    private val storage = database.getService(ComposeOrderFormStorage::class.java)

    /** Loads everything the form settings depend on, preferring cached resources. */
    private fun calculateSettings(): Single<ComposeOrderSettings> {
        // zip waits for all six sources and builds the settings only when each has succeeded, so
        // one failed source fails the whole Single. The loaded vehicle type list is discarded, and
        // the settings read vehicleTypesProvider.vehicleTypes after the zip instead. Payment
        // types, current user and region are read inside the zipper at that moment, not when the
        // chain was built.
        return Single.zip(
            // Server settings.
            appConfigProvider.serverConfigResource.load(PREFER_CACHE).cast(AppServerConfig::class.java),
            // Client settings.
            appConfigProvider.clientConfigResource.load(PREFER_CACHE).cast(AppClientConfig::class.java),
            // Vehicle types.
            vehicleTypesProvider.networkResource.load(PREFER_CACHE).map { it as List<VehicleType> },
            // New vehicle types.
            newVehicleTypesProvider.primaryResource.load(PREFER_CACHE).map { it as List<NewVehicleTypeData> },
            // Tariff details.
            syveViaProvider.observeData().map { it as List<SyveVia> } as Single<List<SyveVia>>,
            // Insurance templates.
            insuranceTemplatesProvider.observeTemplates()
        ) { serverConfig: AppServerConfig,
            clientConfig: AppClientConfig,
            _: List<VehicleType>,
            newVehicleData: List<NewVehicleTypeData>,
            syveVia: List<SyveVia>,
            insuranceTemplates: List<InsuranceTemplate> ->
            ComposeOrderSettings(
                // Firebase configs.
                firebaseConfigProvider,
                // Experiments config.
                experimentsConfigProvider,
                // Server settings.
                serverConfig,
                // Client settings.
                clientConfig,
                // Vehicle types.
                vehicleTypesProvider.vehicleTypes,
                newVehicleData,
                // Allowed payment types for form type.
                paymentMethodProvider.calculateAvailablePaymentTypes(),
                // Current user.
                authProvider.getCurrentUser(),
                syveVia,
                // Current region
                regionsProvider.currentRegion,
                insuranceTemplates,
                syveViaProvider.isEnabled()
            )
        }
    }

    /**
     * Creates a new form.
     *
     * For [NEW][ComposeOrderOrigin.NEW] the form is built from the settings only; for
     * [EDIT][ComposeOrderOrigin.EDIT] and [CLONE][ComposeOrderOrigin.CLONE] it is filled from the reference order.
     */
    private fun createNewComposeOrderForm(
        origin: ComposeOrderOrigin,
        referenceOrderId: Order.OrderId?
    ): Single<ComposeOrderForm> {
        // One tracker per call, keyed by the requested origin, shared by the form built below.
        val analytics = OrderFormAnalyticsTracker(origin, mibetecAnalyticsProvider)
        // Used only for NEW, where the form is built from settings alone with no reference order.
        fun form(settings: ComposeOrderSettings) = ComposeOrderForm(
            settings,
            defaultState,
            clock,
            timeZoneProvider.timeZone,
            composeOrderApi,
            analytics,
            experimentsConfigProvider,
            geocoderProvider,
            formStateSaver,
            attributionProvider,
            phoneFormatUtils,
            advertisingInfoProvider
        )
        // The when is exhaustive over the three origins, so adding an origin will not compile
        // until it gets a branch here.
        return when (origin) {
            NEW -> calculateSettings()
                .map(::form)
                .doOnSubscribe {
                    // Logged on subscription, before the settings are loaded.
                    logDefault(LOG_TAG) {
                        "Creating new form for new order"
                    }
                }
            // EDIT and CLONE need a reference id; a null id throws NullPointerException while the
            // chain is being built, before any request. The order is fetched first and the
            // settings only afterwards, in sequence, so a failed order fetch skips loading the
            // settings.
            EDIT, CLONE -> fetchOrder(referenceOrderId!!.value)
                .flatMap { order ->
                    calculateSettings().map { settings -> settings to order }
                }
                .map { (settings, order) ->
                    ComposeOrderForm(
                        origin,
                        order,
                        settings,
                        defaultState,
                        clock,
                        timeZoneProvider.timeZone,
                        composeOrderApi,
                        analytics,
                        experimentsConfigProvider,
                        geocoderProvider,
                        formStateSaver,
                        attributionProvider,
                        phoneFormatUtils,
                        advertisingInfoProvider
                    )
                }
                .doOnSubscribe {
                    // Prints the origin and reference id that were requested.
                    logDefault(LOG_TAG) {
                        "Creating new form for $origin order $referenceOrderId"
                    }
                }
        }
    }

    /** Attempts to load the form from the storage. */
    private fun loadExistingComposeOrderForm(
        origin: ComposeOrderOrigin,
        referenceOrderId: Order.OrderId?
    ): Single<ComposeOrderForm> {
        // The record read and the settings load are both subscribed by zipWith. If the record is
        // missing or expired, the exception from readCachedRecord fails this Single, and
        // createOrderForm then builds a new form.
        return Single.fromCallable { readCachedRecord(origin, referenceOrderId) }
            .subscribeOn(Schedulers.background())
            .zipWith(calculateSettings()) { record: ComposeOrderFormRecord, settings: ComposeOrderSettings ->
                record to settings
            }
            .map { (record, settings) ->
                // The analytics instance uses the origin stored in the record, not the requested one.
                val actualOrigin = record.origin
                // With a null reference id, the storage lookup passes null, so a NEW request can
                // only match a record stored without a reference order.
                val analytics = OrderFormAnalyticsTracker(actualOrigin, mibetecAnalyticsProvider)
                ComposeOrderForm(
                    record,
                    settings,
                    defaultState,
                    clock,
                    timeZoneProvider.timeZone,
                    composeOrderApi,
                    analytics,
                    experimentsConfigProvider,
                    geocoderProvider,
                    formStateSaver,
                    attributionProvider,
                    phoneFormatUtils,
                    advertisingInfoProvider,
                )
            }.doOnSuccess { form ->
                logDefault(LOG_TAG) {
                    "Loaded existing compose form for $origin $referenceOrderId: " +
                            "settings = ${form.settings}; data = ${form.currentState}"
                }
            }
            .doOnError { e ->
                logError(e, LOG_TAG) {
                    "Failed to load existing compose form for $origin $referenceOrderId: $e"
                }
            }
    }

    /**
     * Turns a missing or stale record into an exception so that callers see it as an error and not
     * as a null.
     */
    private fun readCachedRecord(
        origin: ComposeOrderOrigin,
        referenceOrderId: Order.OrderId?
    ): ComposeOrderFormRecord {
        val record = storage.loadForm(origin, referenceOrderId?.value)
        // A missing record is an error, just as an expired one is.
        if (record == null) throw IllegalStateException("No cache is available for $origin $referenceOrderId")
        // Records are valid for exactly 24 hours from their last save. For example, a record saved
        // at 10:00 is accepted until 10:00 the next day and rejected after that. lastUpdate and
        // isBeforeNow both use the system clock, not the injected clock.
        if (record.lastUpdate.plus(ONE_DAY).isBeforeNow) {
            throw IllegalStateException("Cache for $origin $referenceOrderId has expired")
        }
        // The record is returned unchanged; its own origin and data go to the form.
        return record
    }

    // Defers the order request until subscription.
    private fun fetchOrder(orderId: Long) = Single.defer { fetchOrderSingle(orderId) }

    /**
     * Wraps the raw id back into Order.OrderId; the emitted value is used as the reference order
     * for EDIT and CLONE.
     */
    private fun fetchOrderSingle(orderId: Long) = orderProvider.rateOrder(Order.OrderId(orderId))

    /**
     * With a reference id, only the record for that origin and order is deleted. Without one,
     * every record stored under the origin is deleted.
     */
    private fun clearRecord(referenceOrderId: Order.OrderId?, origin: ComposeOrderOrigin) {
        // Both delete calls receive the same origin, so records of other origins are left alone.
        if (referenceOrderId != null) storage.deleteByReferenceOrderId(origin, referenceOrderId.value)
        else storage.deleteByOrigin(origin)
    }

    /**
     * The origin and reference id are taken from the form itself, so a later readCachedRecord
     * finds the record under the same origin and id. The new lastUpdate starts a fresh one-day
     * validity window.
     */
    private fun storeForm(form: ComposeOrderForm) {
        // localId is always passed as 0 here.
        storage.saveForm(
            ComposeOrderFormRecord(
                localId = 0,
                origin = form.origin,
                referenceOrderId = form.referenceOrderId?.value,
                lastUpdate = DateTime.now(),
                data = ComposeOrderDataRecord(form.currentState)
            )
        )
    }

    /**
     * Logs both settings and state, the same detail as the load log, so a saved draft can be
     * matched to its later restore.
     */
    private fun logSavedForm(form: ComposeOrderForm) {
        logDefault(LOG_TAG) {
            "Saved form ${form.origin} ${form.referenceOrderId}: " +
                    "settings = ${form.settings}; data = ${form.currentState}"
        }
    }

    /** Returns the stored form if there is a fresh one, otherwise creates a new form. */
    override fun createOrderForm(
        origin: ComposeOrderOrigin,
        referenceOrderId: Order.OrderId?
    ): Single<ComposeOrderForm> {
        // Any error from the load path falls back to a new form, whether from a missing or expired
        // record, a failed settings source or a failed cast. If the failure was in the settings,
        // they are requested a second time. The stale record is not deleted here.
        return loadExistingComposeOrderForm(origin, referenceOrderId)
            .onErrorResumeNext { createNewComposeOrderForm(origin, referenceOrderId) }
    }

    /**
     * Call this before createOrderForm to throw away a draft, so that the next create cannot
     * restore it and builds a new form instead.
     */
    override fun prepareOrderForm(origin: ComposeOrderOrigin, referenceOrderId: Order.OrderId?): Completable {
        // The deletion is deferred until subscription, so nothing is removed if the Completable is
        // never subscribed.
        return Completable.fromAction { clearRecord(referenceOrderId, origin) }
            .subscribeOn(Schedulers.background())
    }

    /**
     * The write happens only on subscription and on the background scheduler; the log follows only
     * a successful write, so a failed write reaches the subscriber as an error without a log line.
     */
    override fun saveOrderForm(form: ComposeOrderForm): Completable {
        // storeForm reads form.currentState when the action runs, so the saved data is the state
        // at subscription time.
        return Completable.fromAction { storeForm(form) }
            .subscribeOn(Schedulers.background())
            .doOnComplete { logSavedForm(form) }
    }

    /**
     * Holds the log tag and the draft lifetime used by readCachedRecord.
     */
    companion object {
        /**
         * Used by every log line in this class.
         */
        private const val LOG_TAG = "ComposeOrderProvider"
        /**
         * Joda standard days are exactly 24 hours, so daylight saving changes do not stretch or
         * shrink the window.
         */
        private val ONE_DAY = Duration.standardDays(1)
    }

}
