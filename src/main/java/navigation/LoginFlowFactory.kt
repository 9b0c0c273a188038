/*
 * Gives the login flow its first screen: getComponent returns a new LoginScreenFactory on every
 * call.
 */
package navigation

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.login_ui.LoginFlowDependencies
import com.zenberel.delivery.client.login_ui.LoginScreenFactory

/** The login flow opens on the person/store tabs. */
class LoginFlowFactory : LoginFlowDependencies {
    override fun getComponent(): Screen = LoginScreenFactory()
}
