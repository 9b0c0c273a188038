/*
 * Builds the flow presenter from the fragment's inner router, phone, login flag and callback. It
 * must be called once the fragment's arguments and callback are set, as newInstance does.
 */
package com.zenberel.delivery.client.login_ui.restore.person

import di.BaseFactory
import ru.mibetec.client.model.auth.AuthProviderContract

class RestorePersonPasswordFlowPresenterFactory : BaseFactory() {

    fun createPresenter(
            fragment: RestorePersonPasswordFlowFragment,
            screenFactory: RestorePersonRouter,
            authProvider: AuthProviderContract
    ): RestorePersonPasswordFlowPresenter {
        return RestorePersonPasswordFlowPresenter(
                fragment.component.router,
                fragment.phone,
                fragment.isLogin,
                screenFactory,
                fragment.callback,
                authProvider
        )
    }
}
