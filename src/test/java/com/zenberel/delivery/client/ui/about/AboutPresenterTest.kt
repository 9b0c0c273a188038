/*
 * Assembles an AboutPresenter from real config, region and translation parts over SignedInApis and
 * a static database. Dynamic proxies take the place of the auth contract, the region repository,
 * the migration popup repository and the view. The config repository fetches the client config
 * before the presenter is built, so the presenter sees the server's legal document addresses. The
 * view proxy records each method name with its arguments in shown, calls() picks out one method's
 * argument lists, and tearDown closes the database and stops the backend.
 */
package com.zenberel.delivery.client.ui.about

import app.translations.RawResourceReader
import app.translations.StatusFormatter
import clock.DefaultClock
import com.zenberel.delivery.client.db.StaticDatabase
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.util.Locale
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.base.storage.StorageModule
import ru.mibetec.base.translations.TranslationsProvider
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.SignedInApis
import ru.mibetec.model.appconfig.AppConfigModule
import ru.mibetec.model.migration_popup.MigrationPopupRepository
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.region.local.RegionsNetworkResource
import ru.mibetec.model.region.remote.RegionsApi

/** B18: the about screen over the stand-in's server config: the legal documents open from their configured addresses. */
@RunWith(RobolectricTestRunner::class)
class AboutPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val apis = SignedInApis()
    /**
     * A named database for each test instance, closed in tearDown.
     */
    private val database = StaticDatabase.buildDatabase(app, "static-about-test")
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    /** Held here as the screen holds itself: Moxy keeps its attached views only weakly. */
    private lateinit var view: AboutView

    /**
     * Builds an implementation of any interface: hashCode and equals go by identity, and every
     * other method is passed by name with its arguments to answer, whose result is returned.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args!![0]
                else -> answer(method.name, args)
            }
        })

    @After
    fun tearDown() {
        database.close()
        apis.backend.stop()
    }

    private fun about(): AboutPresenter {
        // Every auth call answers with an Observable that never emits or completes.
        val auth = proxy(AuthProviderContract::class.java) { _, _ -> Observable.never<Any>() }
        val config = AppConfigModule().createRepository(apis, database.wrapper, RawResourceReader(app.resources), Country.IN, auth, DefaultClock)
        // Blocks until the client config is fetched, so the legal URLs are known before the
        // presenter reads them.
        config.observeClientConfig().blockingGet()
        val regionsResource = RegionsNetworkResource(apis.create(RegionsApi::class.java), database.wrapper, RawResourceReader(app.resources), DefaultClock)
        // Only getRegionsResource answers; every other method returns null.
        val regions = proxy(RegionRepository::class.java) { name, _ -> if (name == "getRegionsResource") regionsResource else null }
        // JSON storage built from the storage module's raw file access, which CountryProvider
        // needs.
        val storage = StorageModule().run { provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(app))) }
        val presenter = AboutPresenter(
            false, CountryProvider(storage), config,
            TranslationsProvider(DateTime.now(), apis, database.wrapper, DefaultClock), regions,
            proxy(MigrationPopupRepository::class.java) { _, _ -> null },
            StatusFormatter(TranslationsProvider.getProvider(), app, Locale.ENGLISH),
        )
        // args is null for methods without parameters, hence orEmpty.
        view = proxy(AboutView::class.java) { name, args -> shown += name to args.orEmpty().toList(); null }
        presenter.attachView(view)
        return presenter
    }

    private fun calls(name: String) = shown.filter { it.first == name }.map { it.second }

    @Test
    fun legalDocumentsOpenFromTheServerConfig() {
        val presenter = about()
        // Exactly one visibility call is made, and it passes true.
        assertEquals(listOf(listOf<Any?>(true)), calls("setTrucksEulaButtonVisibility"))

        presenter.onDocumentClicked()
        presenter.onSupportClicked()

        // The document and support clicks open the terms and privacy addresses from the config, in
        // click order, and nothing opens as a PDF.
        assertEquals(listOf("/legal/terms", "/legal/privacy"), calls("openExternalUrl").map { it.single() })
        assertEquals(emptyList<List<Any?>>(), calls("openPdf"))
    }
}
