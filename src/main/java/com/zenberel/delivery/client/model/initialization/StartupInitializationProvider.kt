/*
 * Runs the client's startup work once per instance and hands every caller the same Completable for
 * its outcome. The first initialize() call subscribes to auth and login state changes, starts side
 * tasks for order info and install attribution whose failures are ignored, and then runs a chain
 * in order: refresh the user, send the analytics identifier, then merge the required loads
 * (configs, translations, update check, regions, vehicle types, bank cards, remote config,
 * experiments, migration popup) on the io scheduler. When that merge ends, chat is set up and the
 * shared subject completes or fails.
 */
package com.zenberel.delivery.client.model.initialization

import app.logging.logDefault
import app.logging.logError
import app.model.room.AppDatabase
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.TimeUnit
import rx.Schedulers
import notification.NotificationPermissionRepository
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.session.SessionProviderContract
import ru.mibetec.base.translations.Translations
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.base.utils.disposeOf
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.experiments.ExperimentsRepository
import ru.mibetec.client.ui.chat.ChatMessengerFacade
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.identifier.AnalyticsIdentifierService
import ru.mibetec.model.analytics.properties.UserProperties
import ru.mibetec.model.analytics.start_tracker.AppStartTracker
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.attribution.AttributionRepository
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.bank_card.BankCardProviderContract
import ru.mibetec.model.brivavan_info.ComposeOrderInfoProvider
import ru.mibetec.model.migration_popup.MigrationPopupProvider
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.RecipientPointSource
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import ru.mibetec.push_token.PushTokenManager
import location.AddressSuggestionSource
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider

class StartupInitializationProvider(
    private val permissionProvider: NotificationPermissionRepository,
    private val locationPermissionProvider: AddressSuggestionSource,
    private val authProvider: AuthProviderContract,
    private val appConfigProvider: AppConfigRepository,
    private val regionsProvider: RegionRepository,
    val translationsProvider: Translations,
    private val chat: ChatMessengerFacade,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val attributionProvider: AttributionRepository,
    private val autoUpdateProvider: AutoUpdateProvider,
    private val vehicleTypesProvider: VehicleTypeRepository,
    private val vehicleFormTypesProvider: VehicleFormTypeSource,
    private val bankCardProvider: BankCardProviderContract,
    private val pushTokenProvider: PushTokenManager,
    private val experimentsProvider: ExperimentsRepository,
    private val country: Country,
    private val sessionProvider: SessionProviderContract,
    val userDatabase: AppDatabase,
    private val appStartTracker: AppStartTracker,
    val orderProvider: OrderService,
    val recipientPointProvider: RecipientPointSource,
    val identifierProviderContract: AnalyticsIdentifierService,
    val composeOrderInfoProvider: ComposeOrderInfoProvider,
    private val migrationPopupProvider: MigrationPopupProvider
) : Initializer {

    /**
     * Shared by all callers of initialize(). A CompletableSubject keeps its terminal event, so
     * callers who subscribe after the chain has finished still get the completion or the error.
     */
    private val initializationSubject: CompletableSubject = CompletableSubject.create()

    /**
     * Set before any work starts and never reset. A second call, even while the first chain is
     * still running, only gets the subject back, and a failed startup is not retried on this
     * instance.
     */
    private var initialized: Boolean = false

    override fun isInitialized(): Boolean = initialized

    /**
     * Synchronized so that two threads calling at once cannot both see the flag as false and build
     * the chain twice.
     */
    @Synchronized
    override fun initialize(): Completable {
        if (initialized) {
            return initializationSubject
        }

        initialized = true

        // Never disposed. On each auth state whose user is null, the order, recipient point and
        // database listener state is reset. Translations are refreshed on every emission, with or
        // without a user.
        authProvider
            .observeAuthState()
            .subscribe { currentUser ->
                if (currentUser.value == null) {
                    orderProvider.reset()
                    recipientPointProvider.reset()
                    composeOrderInfoProvider.refresh()
                    userDatabase.clearListeners()
                }
                translationsProvider.translationsResource.update().subscribe(
                    { logDefault { "Translations updated" } },
                    { e -> logError(e) { "Failed to update translations" } }
                )
            }

        // Sets the analytics user id on each login state change. It is null when the state carries
        // no user.
        authProvider
            .observeLoginState()
            .subscribe(
                { currentUser ->
                    Analytics.setUserProperty(UserProperties.UserIdProperty(currentUser.value?.userId))
                },
                { e -> logError(e) { "User updated error" } }
            )

        // ignoreElement drops the fetched value, so only success or failure of each load counts
        // toward the merge below.
        val getServerSettings = appConfigProvider
            .getServerConfigResource()
            .update()
            .ignoreElement()

        val getClientConfig = appConfigProvider.clientConfigResource
            .update()
            .ignoreElement()

        val updateTranslations = translationsProvider
            .translationsResource
            .update()
            .ignoreElement()

        val checkForUpdates = autoUpdateProvider
            .checkForUpdate()

        val getAllRegions = regionsProvider
            .getRegionsResource()
            .update()
            .ignoreElement()

        val getAllVehicleTypes = vehicleTypesProvider
            .getNetworkResource()
            .update()
            .ignoreElement()

        val getAllCarriageTypes = vehicleFormTypesProvider
            .getPrimaryResource()
            .update()
            .ignoreElement()

        val getBankCard = bankCardProvider.updateBankCards()
            .ignoreElement()

        val initializeFirebaseConfig = updateFirebaseConfig()

        // Deferred so the user id is read when the merge subscribes, after refreshUser in the
        // chain below has run, not while initialize() assembles the steps.
        val startUserSetup = Completable.defer {
            experimentsProvider
                .fetchExperiments(authProvider.getCurrentUser()?.userId)
                .doOnComplete {
                    Analytics.setUserProperty(UserProperties.InsurancePresetsExpProperty(experimentsProvider.getSource()))
                }
        }

        val observeMigrationPopup = migrationPopupProvider.update()

        // mergeArray subscribes to every entry at once. The first error fails the merge and
        // disposes the steps still running.
        val requiredSinks = arrayOf(
            getServerSettings,
            getClientConfig,
            updateTranslations,
            checkForUpdates,
            getAllRegions,
            getAllVehicleTypes,
            getAllCarriageTypes,
            getBankCard,
            initializeFirebaseConfig,
            startUserSetup,
            observeMigrationPopup
        )

        // Chat setup sits in doOnTerminate, so it runs whether the required steps succeed or fail.
        // Only after that is the shared subject completed or failed.
        val initializeRequiredComponents = Completable
            .mergeArray(*requiredSinks)
            .subscribeOn(Schedulers.io())
            .doOnTerminate { initializeChat() }
            .doOnComplete { initializationSubject.onComplete() }
            .doOnError { e -> initializationSubject.onError(e) }

        // Only whether observing order info terminates matters here; the value is discarded.
        val composeOrderInfo = composeOrderInfoProvider.observeOrderInfo().ignoreElement()

        val sideBlock = arrayOf(
            composeOrderInfo,
            updateInstallSource()
        )

        // onErrorComplete means a failure here is silent and never reaches the shared subject.
        val sideComponents = Completable.mergeArray(*sideBlock).onErrorComplete()

        // Fetches the device identifier, logs it, then sends it. Any error is reported to
        // CrashReporter and swallowed, so it cannot stop the required steps chained after it.
        val setAnalyticsIdCompletable = identifierProviderContract
            .getIdentifier()
            .doOnSuccess { adid -> logDefault("DeviceIdentifier") { "Fetched Adjust ID = $adid" } }
            .flatMapCompletable { adid -> identifierProviderContract.sendEvent(adid) }
            .doOnError { e -> CrashReporter.logException(e) }
            .onErrorComplete()

        // Subscribed at once, alongside the chain below. Its Disposable is not kept.
        sideComponents.subscribe()

        // refreshUser errors are ignored, so the user id read by the experiments fetch may be the
        // one from before the refresh. The last onErrorComplete only stops the error here; it has
        // already gone to the subject through initializeRequiredComponents.
        authProvider
            .refreshUser()
            .onErrorComplete()
            .andThen(setAnalyticsIdCompletable)
            .andThen(initializeRequiredComponents)
            .doOnError { e -> logError(e) { "Failed to initialize" } }
            .onErrorComplete()
            .subscribe()

        // Completes after all required steps succeed and chat is set up, or fails with the first
        // error from the merge.
        return initializationSubject
    }

    /**
     * Runs once per process, from the doOnTerminate above. It leaves chat messages hidden.
     */
    private fun initializeChat() {
        chat.ensureInitialized()
        chat.setMessageVisibility(false)
    }

    private fun updateInstallSource(): Completable {
        // The attribution already stored is tracked right away; later ones come from the
        // observable below.
        attributionProvider.attribution?.let { trackAttribution(it) }
        attributionProvider.attributionObservable
            .subscribeOn(Schedulers.io())
            .subscribe { attribution ->
                trackAttribution(attribution as Attribution)
            }
            .disposeOf()

        // After a short delay, drop the stored attribution if the user is logged in
        val timeoutSignal = Completable.timer(5, TimeUnit.SECONDS)
        // Runs inside sideComponents, so the five-second timer starts when initialize() subscribes
        // the side block. If the user is not logged in by then, the stored attribution is kept.
        val defer = Completable.fromAction {
            if (authProvider.isLoggedIn()) {
                attributionProvider.clear()
            }
        }
        return timeoutSignal.andThen(defer)
    }

    private fun trackAttribution(attribution: Attribution) {
        // Without a campaign nothing is recorded; the media source is only set together with a
        // campaign.
        val campaign = attribution.campaign ?: return

        Analytics.setUserProperty(UserProperties.UtmCampaignProperty(campaign))
        Analytics.setUserProperty(UserProperties.UtmSourceProperty(attribution.mediaSource))
    }

    /**
     * Fetches remote config on the io scheduler.
     */
    private fun updateFirebaseConfig(): Completable =
        firebaseConfigProvider
            .update()
            .subscribeOn(Schedulers.io())
            .doFinally {
                // doFinally runs after success, error or disposal, so the experiments are sent to
                // analytics even when the fetch fails, using whatever entries the provider then
                // holds.
                val entries = firebaseConfigProvider.actualRawEntries
                Analytics.trackExperiments(entries)
            }
}
