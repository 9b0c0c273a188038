package com.zenberel.delivery.client.ui.profile.unauthorized

import app.res.ViewIds
import app.translations.RawResourceReader
import clock.DefaultClock
import com.zenberel.delivery.client.db.StaticDatabase
import com.zenberel.delivery.client.login_ui.AccountStandIn
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import profile.ProfileItemViewModel
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.region.RegionsProvider
import ru.mibetec.model.region.local.RegionsNetworkResource
import ru.mibetec.model.region.remote.RegionsApi

/** B14: the signed-out profile over the stand-in: region, about and login rows; a row's tap holds touches while its screen opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UnauthorizedProfilePresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = AccountStandIn()
    private val database = StaticDatabase.buildDatabase(app, "static-guest-profile-test")
    /**
     * Every view call as a method name and its arguments, in call order.
     */
    private val shown = mutableListOf<Pair<String, List<Any?>>>()

    @After
    fun tearDown() {
        database.close()
        standIn.stop()
    }

    /**
     * The item list is the single argument of the most recent showItems; last throws if showItems
     * was never called.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rows() = (shown.last { it.first == "showItems" }.second.single() as List<ProfileItemViewModel>)

    @Test
    fun theRegionRowNamesTheCurrentRegionAndLoginHoldsTouches() {
        val api = standIn.apis.createApi(RegionsApi::class.java)
        val regionList = RegionsNetworkResource(api, database.wrapper, RawResourceReader(app.resources), DefaultClock)
        // One update fills the database, so RegionsProvider can name a current region.
        regionList.update().blockingGet()
        val regions = RegionsProvider(api, regionList, standIn.storage)
        val presenter = UnauthorizedProfilePresenterFactory().create(standIn.config, regions, Country.IN, standIn.strings)
        // Every call goes to this recorder, including hashCode and equals, and returns null.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UnauthorizedProfileView::class.java)) { _, method, args ->
            shown += method.name to args.orEmpty().toList(); null
        } as UnauthorizedProfileView
        // takeView makes the presenter send its rows, which `rows()` then reads.
        presenter.takeView(view)

        // Three rows, in this order.
        assertEquals(listOf(ViewIds.profileItemRegion, ViewIds.profileItemAbout, ViewIds.profileItemDevMenu), rows().map { it.itemId })
        // The region row is first, and its value is the current region's name.
        assertEquals(regions.getCurrentRegion().regionName, rows().first().value)

        presenter.onLoginClicked()
        // blockTouches comes just before openLogin, so touches are held while the login screen
        // opens.
        assertEquals(listOf("blockTouches", "openLogin"), shown.map { it.first }.takeLast(2))
    }
}
