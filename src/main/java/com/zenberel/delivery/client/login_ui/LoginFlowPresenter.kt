/*
 * Starts the login flow on the first view attach by making the screen from the dependencies
 * contract the root of the flow's inner router.
 */
package com.zenberel.delivery.client.login_ui

import com.github.terrakok.cicerone.Router
import moxy.MvpView
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

class LoginFlowPresenter(
    innerRouter: Router,
    private val screenFactoryContract: LoginFlowDependencies
) : BaseMoxyFlowPresenter<MvpView>(innerRouter) {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        innerRouter.newRootScreen(screenFactoryContract.getComponent())
    }
}
