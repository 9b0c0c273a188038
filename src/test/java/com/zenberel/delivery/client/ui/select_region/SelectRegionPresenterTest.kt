/*
 * Tests SelectRegionPresenter over real JSON storage, a loaded app config repository and a
 * RegionsProvider built on SignedInApis, whose backend answers the HTTP calls. Every other
 * collaborator is a java.lang.reflect.Proxy returning a fixed answer. The view is also a proxy
 * whose calls go to record, so shown holds each view method name with its argument in call order.
 * Before each test the io and main schedulers are replaced with trampoline so work runs on the
 * calling thread; after it they are reset, the database is closed and the backend is stopped.
 * Tests open the screen, tap a region, then read the logged calls and the requests the backend
 * received.
 */
package com.zenberel.delivery.client.ui.select_region

import app.res.StringIds
import app.translations.RawResourceReader
import clock.DefaultClock
import com.zenberel.delivery.client.db.StaticDatabase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import maintenance.MaintenanceInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.base.storage.StorageModule
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.onboarding.OnboardingStorage
import ru.mibetec.model.ResourceStrings
import ru.mibetec.model.SignedInApis
import ru.mibetec.model.appconfig.AppConfigModule
import ru.mibetec.model.region.RegionsProvider
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.region.local.RegionsNetworkResource
import ru.mibetec.model.region.remote.RegionsApi
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyProviderContract
import ru.mibetec.model.tariff_details.SyveViaStore
import ru.mibetec.model.vehicle_type.VehicleTypeRepository

/** B3: the region screen over the stand-in's regions: a tapped region is set on the server, then the screen closes. */
@RunWith(RobolectricTestRunner::class)
class SelectRegionPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val apis = SignedInApis()
    /**
     * A named database under the test application, built once per test instance and closed in
     * tearDown.
     */
    private val database = StaticDatabase.buildDatabase(app, "static-region-test")
    /**
     * Each entry pairs a view method name with a one-element list holding its argument as
     * recorded.
     */
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    /** Held here as the screen holds itself: Moxy keeps its attached views only weakly. */
    private lateinit var view: RegionSelectionView

    /**
     * hashCode and equals answer by identity, so each proxy acts as a distinct object in
     * hash-based collections. Every other method, toString included, goes to answer with its name
     * and arguments. Whatever answer returns becomes the call's result, so it has to fit the
     * method's return type.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args!![0]
                else -> answer(method.name, args)
            }
        })

    @Before
    fun sameThread() {
        // Without the swap, work scheduled on io would finish on another thread, possibly after
        // the assertions have run.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        database.close()
        apis.backend.stop()
    }

    private fun regionScreen(blockBack: Boolean): SelectRegionPresenter {
        val storage = StorageModule().run { provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(app))) }
        // isLoggedIn answers false, and every other auth call gets an Observable that never emits,
        // so no auth event reaches the presenter.
        val auth = proxy(AuthProviderContract::class.java) { name, _ -> if (name == "isLoggedIn") false else Observable.never<Any>() }
        val config = AppConfigModule().createRepository(apis, database.wrapper, RawResourceReader(app.resources), Country.IN, auth, DefaultClock)
        // blockingGet waits for the config to load before the repository is handed to the regions
        // and the presenter.
        config.observeConfig().blockingGet()
        val api = apis.create(RegionsApi::class.java)
        val regions = RegionsProvider(api, RegionsNetworkResource(api, database.wrapper, RawResourceReader(app.resources), DefaultClock), storage)
        // Every NetworkResource call returns Single.just(Unit), and the VehicleTypeRepository
        // proxy hands out this one object for every call.
        val reloaded = proxy(NetworkResource::class.java) { _, _ -> Single.just(Unit) }
        val presenter = SelectRegionPresenter(
            blockBack, false, OnboardingStorage(storage), ResourceStrings,
            proxy(FirebaseConfigProviderContract::class.java) { _, _ -> false }, CountryProvider(storage), regions, config,
            proxy(SyveViaStore::class.java) { _, _ -> Single.just(Unit) },
            proxy(VehicleTypeRepository::class.java) { _, _ -> reloaded },
            proxy(SurveyProviderContract::class.java) { _, _ -> null }, auth, MaintenanceInteractor(config),
        )
        // Kept in the field before attaching, so the view stays reachable for as long as the test
        // runs.
        view = proxy(RegionSelectionView::class.java, ::record)
        presenter.attachView(view)
        return presenter
    }

    /**
     * The latest list passed to the view, so a test can click the very RegionViewModel the
     * presenter produced.
     */
    private var displayed: List<RegionViewModel> = emptyList()

    /** Keeps each call to the screen; a displayed list is kept as its names and marks at that moment. */
    private fun record(name: String, args: Array<Any?>?): Any? {
        // singleOrNull gives null when a call has no arguments or more than one, and that null is
        // what gets logged.
        val arg = args?.singleOrNull()
        if (arg is List<*>) displayed = arg.map { it as RegionViewModel }
        // Lists are logged as (regionName, isSelected) pairs taken at the time of the call, so
        // later changes to the view models do not alter earlier entries.
        shown += name to listOf(if (arg is List<*>) displayed.map { it.region.regionName to it.isSelected } else arg)
        // null is the result of every view call, which fits methods returning Unit.
        return null
    }

    /**
     * Gives the argument of each call to the named method, oldest first; for displayRegions that
     * is one snapshot per display.
     */
    private fun calls(name: String) = shown.filter { it.first == name }.map { it.second.single() }

    @Test
    fun aTappedRegionIsSetOnTheServerAndTheScreenCloses() {
        val presenter = regionScreen(blockBack = false)
        // The screen opens with exactly one display: Central selected, Western not.
        assertEquals(listOf("Central" to true, "Western" to false), calls("displayRegions").single())

        // displayed[1] is Western. The loop then polls every 10 ms, for up to 10 seconds, until
        // exit is logged, in case any step runs on a scheduler not replaced in sameThread.
        presenter.onRegionClicked(displayed[1])
        val deadline = System.currentTimeMillis() + 10_000
        while (calls("exit").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)

        // Exactly one set-region request arrives, and its region_id is 2 for Western.
        assertEquals(listOf(2L), apis.backend.received("set-region").map { it["region_id"].asLong })
        assertEquals(listOf("Central" to false, "Western" to true), calls("displayRegions").last())
        assertEquals(1, calls("exit").size)
    }

    @Test
    fun anUnknownRegionIsRefusedWithTheAppsMessageAndABlockedBackStays() {
        val presenter = regionScreen(blockBack = true)
        // Region 99 is not among the listed regions. The only message shown is
        // invalidRegionError's text, and with blockBack true the back press leads to no exit.
        presenter.onRegionClicked(RegionViewModel(Region(99, "Nowhere", 0, null, null, null, null, false), false, false))
        presenter.onBackPressed()

        assertEquals(listOf(app.getString(StringIds.invalidRegionError)), calls("showErrorMessage"))
        assertEquals(0, calls("exit").size)
    }
}
