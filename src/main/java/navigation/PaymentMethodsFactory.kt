/*
 * Gives the payment methods profile flow its root screen.
 */
package navigation

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileScreen
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowDependencies

class PaymentMethodsFactory : PaymentMethodsProfileFlowDependencies {
    /**
     * Returns a new PaymentMethodsProfileScreen on every call, with no arguments.
     */
    override fun getRouter(): Screen = PaymentMethodsProfileScreen()
}
