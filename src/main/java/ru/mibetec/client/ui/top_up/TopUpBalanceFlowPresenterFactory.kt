/*
 * Creates the top-up flow presenter, wiring in the router from the fragment's component and the
 * given screen factory, config repository and auth provider.
 */
package ru.mibetec.client.ui.top_up

import di.BaseFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository

class TopUpBalanceFlowPresenterFactory : BaseFactory() {

    fun createPresenter(
        fragment: TopUpBalanceFlowFragment,
        screenFactory: TopUpRouter,
        appConfigProvider: AppConfigRepository,
        authProvider: AuthProviderContract
    ): TopUpBalanceFlowPresenter {
        // fragment.component must already be available here, since its router becomes the
        // presenter's inner router.
        return TopUpBalanceFlowPresenter(
            fragment.component.router,
            screenFactory,
            appConfigProvider,
            authProvider
        )
    }
}
