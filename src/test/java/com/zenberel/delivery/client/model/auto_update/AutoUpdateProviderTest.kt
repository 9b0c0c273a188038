/*
 * Checks how AutoUpdateProvider decides that an update is required from two inputs:
 * required_app_version in the server config served by EngagementStandIn, and an
 * invalid_api_version error raised through the global API error handler. provider() sets the build
 * number to 3, makes the update service unbindable, starts a fresh EngagementStandIn with the
 * given required version and builds the provider on it. tearDown stops it and resets the build
 * number. The errors object keeps the callbacks registered with it, so a test can raise an API
 * error the way the app's handler would.
 */
package com.zenberel.delivery.client.model.auto_update

import buildinfo.AppConfig
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.PendingUpdate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.mibetec.base.model.session.HolderApp
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.client.engagement.EngagementStandIn

/** E1: the server config's required version and an invalid-API-version answer make an update required. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HolderApp::class)
class AutoUpdateProviderTest {
    /**
     * Created inside provider(), so tearDown stops it only when a test built one.
     */
    private var stand: EngagementStandIn? = null
    private val callbacks = mutableListOf<GlobalApiErrorHandlerContract.Callback>()
    private val errors = object : GlobalApiErrorHandlerContract {
        override fun register(callback: GlobalApiErrorHandlerContract.Callback) { callbacks += callback }
        override fun unregister(callback: GlobalApiErrorHandlerContract.Callback) { callbacks -= callback }
        // Returns the first registered callback's answer, and first() throws on an empty list. The
        // second test relies on the provider having registered a callback by then.
        override fun handleErrorResponse(error: ApiException) = callbacks.map { it.handle(error) }.first()
    }

    @After
    fun tearDown() {
        stand?.stop()
        // Reset so later tests start from build number 0.
        AppConfig.buildNumber = 0
    }

    private fun provider(requiredVersion: String): AutoUpdateProvider {
        // Against build 3, required "5.0.0" must give LOWER_THAN_CRITICAL_MIN_VERSION and required
        // "2.0.0" nothing pending.
        AppConfig.buildNumber = 3
        // No Play Store on the test device: its update service cannot be bound.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.play.core.install.BIND_UPDATE_SERVICE")
        val stand = EngagementStandIn { it.getAsJsonObject("config").addProperty("required_app_version", requiredVersion) }.also { stand = it }
        return AutoUpdateProvider(stand.database.wrapper, stand.storage.namespace("app_update_model"), stand.config, errors, stand.clock)
    }

    /** Play answers on the main looper, so the check is run while that looper turns. */
    private fun check(provider: AutoUpdateProvider) {
        val check = provider.checkForUpdate().test()
        // At most 400 rounds of idling the main looper and sleeping 25 ms, about ten seconds,
        // stopping early once the check terminates.
        repeat(400) { if (!check.isTerminated) { ShadowLooper.idleMainLooper(); Thread.sleep(25) } }
        check.assertComplete()
    }

    /**
     * The timeout bounds the whole test if the check never terminates.
     */
    @Test(timeout = 30000)
    fun aVersionBelowTheRequiredOneMustBeUpdated() {
        val provider = provider("5.0.0")
        check(provider)
        assertEquals(PendingUpdate(PendingUpdate.Cause.LOWER_THAN_CRITICAL_MIN_VERSION, PendingUpdate.Necessity.REQUIRED), provider.pendingUpdate)
    }

    @Test(timeout = 30000)
    fun anUpToDateVersionHasNothingPendingUntilTheServerRefusesItsApi() {
        val provider = provider("2.0.0")
        check(provider)
        assertNull(provider.pendingUpdate)

        // After the error is raised, only a second check shows the new cause, so pendingUpdate is
        // read after re-running it.
        errors.handleErrorResponse(ApiException(listOf("invalid_api_version"), null, "config"))
        check(provider)
        assertEquals(PendingUpdate(PendingUpdate.Cause.INVALID_API_VERSION_ERROR, PendingUpdate.Necessity.REQUIRED), provider.pendingUpdate)
    }
}
