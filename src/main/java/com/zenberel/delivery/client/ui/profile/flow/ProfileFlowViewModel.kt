/*
 * Chooses the profile flow's root screen from the login state and opens deep-linked profile
 * sections. onAttach seeds the authorization flag and then follows the auth state stream. Every
 * flag update passes through AuthorizedProperty, which replaces the root screen only when the
 * value actually changes and also starts a region refresh. navigateTo does not read that flag: it
 * checks login and app config itself before pushing a screen onto the same inner router.
 */
package com.zenberel.delivery.client.ui.profile.flow

import android.webkit.URLUtil
import app.logging.logError
import app.res.StringIds
import com.talledor.base.mvvm.ViewModel
import com.zenberel.delivery.client.ui.profile.authorized.ProfileScreen
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragmentFactory
import kotlinx.coroutines.rx2.asFlow
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.region.RegionRepository
import com.github.terrakok.cicerone.Router
import strings.StringProvider

class ProfileFlowViewModel(
    private val innerRouter: Router,
    private val authProvider: AuthProviderContract,
    private val appConfigProvider: AppConfigRepository,
    private val screenFactory: ProfileFlowRouter,
    private val strings: StringProvider,
    private val regionsProvider: RegionRepository
) : ViewModel<Screen, ProfileFlowViewModel.Listener>() {

    override fun createInitialState(): Screen = Screen

    /**
     * Starts as null, so the first true or false always counts as a change and sets a root screen.
     */
    private var isAuthorized by AuthorizedProperty(null, this)

    @JvmName("updateAuthorized")
    private fun setAuthorized(value: Boolean?) {
        isAuthorized = value
    }

    /**
     * Null values cause no routing, but the stored value still becomes null. So the sequence true,
     * null, true routes twice, because the second true is compared with null. Each real change
     * also launches a new observeRegions subscription whose values are discarded and whose errors
     * are only logged.
     */
    private class AuthorizedProperty(definedExternally: Boolean?, private val model: ProfileFlowViewModel)
        : ObservableProperty<Boolean?>(definedExternally) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Boolean?,
            newValue: Boolean?
        ) {
            newValue?.let {
                if (oldValue != it) {
                    model.routeByAuthorization(it)

                    model.launchOnDetach {
                        model.regionsProvider.observeRegions()
                            .subscribe(
                                {},
                                {
                                    logError(it) { "Failed to update regions" }
                                }
                            )
                    }
                }
            }
        }
    }

    /**
     * newRootScreen replaces the whole inner stack, so a change in login state drops any screens
     * opened by navigateTo.
     */
    private fun routeByAuthorization(authorized: Boolean) {
        if (authorized) {
            innerRouter.newRootScreen(ProfileScreen())
        } else {
            innerRouter.newRootScreen(UnauthorizedProfileFragmentFactory())
        }
    }

    override fun onAttach() {
        super.onAttach()

        // The flag is set synchronously before collecting starts, so the root screen appears at
        // once. If the stream's first emission agrees with it, nothing is rerouted.
        setAuthorized(authProvider.isLoggedIn())

        // Any auth state whose value is non-null counts as logged in, and repeated equal emissions
        // cause no rerouting.
        launchOnDetach {
            authProvider.observeAuthState()
                .asFlow()
                .collect { setAuthorized(it.value != null) }
        }
    }

    fun navigateBack() {
        innerRouter.exit()
    }

    /**
     * Does nothing for logged-out users, or for any path whose config flag or URL is missing.
     * Callers get no signal that navigation was skipped.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "NestedBlockDepth")
    fun navigateTo(profilePath: ProfilePath) {

        // if is non-authorized user - just return
        if (!authProvider.isLoggedIn()) return

        when (profilePath) {
            ProfilePath.Root -> {
                // nothing to do
            }
            ProfilePath.NotificationCenter -> {
                val appConfigResponse = appConfigProvider.clientConfigDao
                if (appConfigResponse.isNotificationCenterEnabled) {
                    innerRouter.navigateTo(
                        screenFactory.openHelp()
                    )
                }
            }
            ProfilePath.ReferralProgram -> {
                val appConfigResponse = appConfigProvider.clientConfigDao
                // A null URL opens nothing. So does a URL rejected by URLUtil.isValidUrl, such as
                // text without a scheme.
                appConfigResponse.referralProgramUrl?.let { link ->
                    if (URLUtil.isValidUrl(link)) {
                        innerRouter.navigateTo(
                            screenFactory.openUrl(strings.getString(StringIds.referralProgramTitle), link)
                        )
                    }
                }
            }
            ProfilePath.SubscriptionPlan -> {
                val appConfigResponse = appConfigProvider.clientConfigDao
                appConfigResponse.subscriptionPlanUrl?.let { link ->
                    if (URLUtil.isValidUrl(link)) {
                        innerRouter.navigateTo(
                            screenFactory.openWebPage(strings.getString(StringIds.subscriptionPlanTitle), link)
                        )
                    }
                }
            }
            ProfilePath.TopUp -> {
                with(appConfigProvider.clientConfigDao) {
                    // Top-up needs both the client flag and a non-null server-side provider.
                    if (isTopUpBalanceEnabled && appConfigProvider.serverConfigDao.topUpBalanceProvider != null) {
                        innerRouter.navigateTo(screenFactory.openSettings())
                    }
                }
            }
        }
    }

    interface Listener
}
