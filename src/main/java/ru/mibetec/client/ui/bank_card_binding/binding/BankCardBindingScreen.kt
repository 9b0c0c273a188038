/*
 * Cicerone screen that ignores the given FragmentFactory and builds the fragment through
 * newInstance, so the three URLs travel in its arguments Bundle.
 */
package ru.mibetec.client.ui.bank_card_binding.binding

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class BankCardBindingScreen(
    private val bindingUrl: String,
    private val successUrl: String,
    private val failUrl: String
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): BankCardBindingWebFragment =
        BankCardBindingWebFragment.newInstance(bindingUrl, successUrl, failUrl)
}
