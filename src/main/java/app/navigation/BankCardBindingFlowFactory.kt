/*
 * Builds the bank-card binding screens: bindCard hands its three URLs, in the same order, to the
 * binding screen, and observeResult returns a new explanation screen factory that takes no
 * arguments.
 */
package app.navigation

import com.github.terrakok.cicerone.Screen
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingApi
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingScreen
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragmentFactory

class BankCardBindingFlowFactory : BankCardBindingApi {
    override fun bindCard(bindingUrl: String, successUrl: String, failUrl: String): Screen =
        BankCardBindingScreen(bindingUrl, successUrl, failUrl)

    override fun observeResult(): Screen  = BankCardBindingExplanationFragmentFactory()
}
