/*
 * Runs the config repository that AppConfigModule builds over SignedInApis, a named static Room
 * database and the bundled raw resources. The clock is driven by reassigning now. The tests check
 * four things: configs fetched from the backend are stored and reused by a fresh repository, a
 * cached read refetches only after enough time has passed, a failed network load falls back to the
 * stored copy, and bundled configs serve before any sync. Every auth call returns a never-emitting
 * Observable, so no auth event ever arrives.
 */
package ru.mibetec.model.appconfig

import app.translations.RawResourceReader
import com.zenberel.delivery.client.db.StaticDatabase
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.base.NetworkResource.Source
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.SignedInApis
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.appconfig.server.local.AppServerConfig
import time.Clock

/** F10: the client and server configs synced from the backend stand-in into the static database. */
@RunWith(RobolectricTestRunner::class)
class AppConfigProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Not signed in, so config requests carry no session header.
     */
    private val apis = SignedInApis()
    private val database = StaticDatabase.buildDatabase(context, "static-config-test")
    /**
     * Mutable so a test can move the clock forward.
     */
    private var now = DateTime(2024, 3, 1, 12, 0)
    private val clock = object : Clock {
        override fun now() = now
        override fun now(zone: DateTimeZone) = now.withZone(zone)
        override fun today() = now.toLocalDate()
    }
    private val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthProviderContract::class.java)) { _, _, _ ->
        Observable.never<Any>()
    } as AuthProviderContract

    private fun repository() = AppConfigModule()
        .createRepository(apis, database.wrapper, RawResourceReader(context.resources), Country.IN, auth, clock)

    @After
    fun tearDown() {
        database.close()
        apis.backend.stop()
    }

    @Test
    fun configsComeFromTheServerAndStay() {
        val config = repository()
        assertTrue(config.observeConfig().blockingGet().isTopUpBalanceEnabled)
        assertEquals(1, config.observeClientConfig().blockingGet().currentRegionId)

        // A new repository on the same database reads the stored copies without asking again.
        val stored = repository()
        assertTrue(stored.clientConfigDao.isTopUpBalanceEnabled)
        assertEquals(1, stored.serverConfigDao.currentRegionId)
        // Both repositories together asked for the client config only once.
        assertEquals(1, apis.backend.received("client-side-config").size)
    }

    @Test
    fun refreshesOnlyAfterItsPeriodAndFallsBackToTheStoredCopy() {
        val resource = repository().clientConfigResource
        // update fetches once; the cached read right after stays within the refresh period and
        // makes no request, so the count stays at one.
        resource.update().blockingGet()
        resource.loadFromCache().blockingGet()
        assertEquals(1, apis.backend.received("client-side-config").size)

        // Sixteen minutes later the cached copy counts as stale, so the next cached read fetches
        // again and the count becomes two.
        now = now.plusMinutes(16)
        resource.loadFromCache().blockingGet()
        assertEquals(2, apis.backend.received("client-side-config").size)

        // With the backend down, a network-first load fails and returns the stored copy, which
        // still has top-up enabled.
        apis.backend.stop()
        val config = resource.load(Source.PREFER_NETWORK).blockingGet() as AppClientConfig
        assertTrue(config.isTopUpBalanceEnabled)
    }

    @Test
    fun bundledConfigsServeUntilTheFirstSync() {
        apis.backend.stop()
        val config = repository()
        // Before any sync, the bundled server config has region 0 and the client config has no
        // entries.
        assertEquals(0, (config.serverConfigResource.load(Source.PREFER_NETWORK).blockingGet() as AppServerConfig).currentRegionId)
        assertTrue(config.clientConfigDao.entries.isEmpty())
    }
}
