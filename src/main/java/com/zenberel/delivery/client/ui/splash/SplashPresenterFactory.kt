/*
 * Builds a SplashPresenter from the given dependencies and the activity's launch intent. The
 * encoded path of the intent's data URI becomes the presenter's path to proceed to, and it is null
 * when the intent has no data.
 */
package com.zenberel.delivery.client.ui.splash

import com.zenberel.delivery.client.model.initialization.Initializer
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.client.ui.chat.ChatMessengerFacade
import ru.mibetec.model.attribution.AttributionRepository

class SplashPresenterFactory {
    fun create(
        activity: SplashActivity,
        startupInitializationProvider: Initializer,
        countryProvider: CountryProviderContract,
        attributionProvider: AttributionRepository,
        chat: ChatMessengerFacade
    ): SplashPresenter {
        // encodedPath keeps percent-escapes, so a URI ending in "/chat/a%20b" yields
        // "/chat/a%20b", not a decoded path.
        val pathWeShouldProceedTo = activity.intent?.data?.encodedPath

        val presenter = SplashPresenter(
            startupInitializationProvider,
            countryProvider,
            attributionProvider,
            chat,
            pathWeShouldProceedTo
        )

        return presenter
    }
}
