/*
 * A navigation screen that creates the web payment fragment with the given payment, success and
 * optional fail URLs whenever the router asks for it.
 */
package ru.mibetec.client.ui.top_up.payment

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class TopUpWebPaymentFragmentFactory(
    private val paymentUrl: String,
    private val successUrl: String,
    private val failUrl: String?,
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): TopUpWebPaymentFragment {
        return TopUpWebPaymentFragment.newInstance(paymentUrl, successUrl, failUrl)
    }

}
