package com.zenberel.delivery.client.ui.splash

import android.annotation.SuppressLint
import com.zenberel.delivery.client.model.initialization.Initializer
import buildinfo.AppConfig
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.ui.chat.ChatMessengerFacade
import ru.mibetec.model.attribution.AttributionRepository

/**
 * Chooses between welcome, chat deep link and main screen once startup work has run.
 */
class SplashPresenter(
    private val startupInitializationProvider: Initializer,
    private val countryProvider: CountryProviderContract,
    private val attributionProvider: AttributionRepository,
    private val chat: ChatMessengerFacade,
    /**
     * If we have a path to proceed (e.g. after clicking on a deeplink), store it in case we need to process it later.
     */
    private val pathToProceed: String?
) : BaseMoxyPresenter<SplashView>() {
    companion object

    @SuppressLint("CheckResult")
    override fun onFirstViewAttach() {
        // no country cached: show the welcome screen instead
        if (AppConfig.isWelcomeScreenEnabled() && !countryProvider.isCountrySelectionConfirmed) {
            viewState.proceedToWelcome()
            return
        }

        if (countryProvider.selectedCountry != null) {
            // Combined with the initializer, so the splash lasts at least 1.5 seconds even when
            // initialization finishes sooner.
            val timer = Completable.timer(1500, TimeUnit.MILLISECONDS)
            val initializer = startupInitializationProvider.initialize()

            val subscription = Completable
                .mergeArray(timer, initializer)
                .timeout(10000, TimeUnit.MILLISECONDS)
                .onErrorComplete()
                .subscribe { proceedToNext() }

            addDestroyDisposable(subscription)
        } else {
            // With no country there is nothing to initialize; only the 1.5 second minimum delay is
            // kept.
            Completable.timer(1500, TimeUnit.MILLISECONDS).subscribe {
                proceedToNext()
            }
        }

        // Chat messages are hidden while the splash is showing.
        chat.setMessageVisibility(false)
    }

    private fun proceedToNext() {
        // A chat deep link takes priority over the main screen; a null path never reaches
        // handleChatDeepLink.
        if (chat.isChatDeepLink(pathToProceed)) {
            pathToProceed?.let {
                viewState.handleChatDeepLink(it)
            }
        } else {
            // Onboarding is skipped only for the two named campaigns, and never while the welcome
            // screen is enabled.
            val shouldSkipOnboarding = when {
                AppConfig.isWelcomeScreenEnabled() -> false
                else -> attributionProvider.attribution?.campaign == "assignment" ||
                        attributionProvider.attribution?.campaign == "point_execution"
            }
            viewState.proceedToMain(shouldSkipOnboarding)
        }
    }
}
