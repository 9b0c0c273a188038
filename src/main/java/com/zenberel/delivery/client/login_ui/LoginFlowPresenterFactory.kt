/*
 * Builds the flow presenter, handing it the router from the fragment's component as the inner
 * router, together with the screen contract.
 */
package com.zenberel.delivery.client.login_ui

import di.BaseFactory

class LoginFlowPresenterFactory : BaseFactory() {
    fun createPresenter(
        fragment: LoginFlowFragment,
        screenFactoryContract: LoginFlowDependencies
    ): LoginFlowPresenter {
        return LoginFlowPresenter(
            fragment.component.router,
            screenFactoryContract
        )
    }
}
