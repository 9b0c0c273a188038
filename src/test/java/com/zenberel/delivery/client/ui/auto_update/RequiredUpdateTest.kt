/*
 * Builds an AutoUpdateProvider through its module over an EngagementStandIn whose config carries a
 * chosen required app version, runs checkForUpdate, and reads the pending update it records. The
 * installed build number is set to 30 before each check and put back to 0 in tearDown, because
 * AppConfig.buildNumber is shared across tests. The first test uses a required version above the
 * build, then drives the required update screen's presenter through a proxy view. The second finds
 * no update until the shared GlobalApiErrorHandler reports an invalid API version, after which a
 * second check records that cause.
 */
package com.zenberel.delivery.client.ui.auto_update

import android.app.Activity
import buildinfo.AppConfig
import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerModule
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProviderModule
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.PendingUpdate
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.base.model.session.HolderApp
import ru.mibetec.client.engagement.EngagementStandIn

/** E1: the server's required version above the installed build asks for an update; the screen sends the user to the store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HolderApp::class)
class RequiredUpdateTest {
    /**
     * Nullable because checked creates it; tearDown stops it only if a test got that far.
     */
    private var stand: EngagementStandIn? = null
    /**
     * One handler shared by the provider and the test, so an error reported here reaches the
     * provider's next check.
     */
    private val errors = GlobalApiErrorHandler()
    /** Held here as the screen holds itself: Moxy keeps its attached views only weakly. */
    private lateinit var view: RequiredUpdateView

    @After
    fun tearDown() {
        stand?.stop()
        AppConfig.buildNumber = 0
    }

    private fun checked(requiredVersion: String): AutoUpdateProvider {
        // The build that the required version is compared against; it is set before the provider
        // is created.
        AppConfig.buildNumber = 30
        // The lambda edits the config JSON the backend serves, setting required_app_version inside
        // its config object.
        val stand = EngagementStandIn { it.getAsJsonObject("config").addProperty("required_app_version", requiredVersion) }
            .also { stand = it }
        val provider = AutoUpdateProviderModule().create(stand.database.wrapper, stand.config, errors, stand.clock, stand.storage) as AutoUpdateProvider
        var done = false
        // An error from the check is rethrown, which fails the test.
        provider.checkForUpdate().subscribe({ done = true }, { throw it })
        // Polls up to 250 times at 20 ms, about five seconds, draining the main looper while the
        // check is pending.
        repeat(250) { if (!done) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        assertTrue(done)
        return provider
    }

    @Test
    fun aRequiredVersionAboveTheBuildAsksForTheStore() {
        // With this version above the build, the pending update is required, and its cause is
        // being lower than the critical minimum.
        val provider = checked("40.0.0")
        assertEquals(PendingUpdate.Necessity.REQUIRED, provider.pendingUpdate!!.necessity)
        assertEquals(PendingUpdate.Cause.LOWER_THAN_CRITICAL_MIN_VERSION, provider.pendingUpdate!!.cause)

        val calls = mutableListOf<String>()
        // hashCode and equals go by identity; every other view call records its name and returns
        // null.
        view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RequiredUpdateView::class.java)) { proxy, m, args ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> { calls += m.name; null }
            }
        } as RequiredUpdateView
        // The presenter gets the provider holding the pending update and the app update helper
        // from its module.
        val presenter = PresenterFactory().createPresenter(provider, AppUpdateManagerModule().appUpdateHelper())
        presenter.attachView(view)
        // An activity that was built but not started is enough to hand to the update click.
        presenter.onUpdateClicked(Robolectric.buildActivity(Activity::class.java).get())
        // Only the last view call is checked: the click ends by opening the store.
        assertEquals("openMarket", calls.last())
    }

    @Test
    fun anUpToDateBuildNeedsNothingUntilTheServerRefusesItsApiVersion() {
        val provider = checked("1.0.0")
        assertNull(provider.pendingUpdate)

        // Reports an invalid API version as though a config request had failed, through the same
        // handler the provider was built with.
        errors.handleErrorResponse(ApiException(setOf(ApiErrorType.INVALID_API_VERSION), null, "config"))
        var done = false
        provider.checkForUpdate().subscribe({ done = true }, { throw it })
        repeat(250) { if (!done) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        // Unlike checked, this wait ends without asserting done; a check that timed out fails at
        // the !! instead.
        assertEquals(PendingUpdate.Cause.INVALID_API_VERSION_ERROR, provider.pendingUpdate!!.cause)
    }
}
