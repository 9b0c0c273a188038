/*
 * Cicerone screen for the profile payment-methods list; each createFragment call returns a new
 * fragment built by newInstance under the key "paymentMethods".
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class PaymentMethodsProfileScreen() : FragmentScreen {

    override val screenKey: String = "paymentMethods"

    override fun createFragment(factory: FragmentFactory): PaymentMethodsProfileFragment {
        return PaymentMethodsProfileFragment.newInstance()
    }
}
