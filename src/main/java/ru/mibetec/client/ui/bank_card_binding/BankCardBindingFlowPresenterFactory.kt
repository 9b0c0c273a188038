/*
 * Builds the flow presenter from a fragment. It takes the component's inner router, the callback
 * set by newInstance and the flow type from the arguments, plus the injected screen factory, card
 * provider and strings.
 */
package ru.mibetec.client.ui.bank_card_binding

import di.BaseFactory
import strings.StringProvider
import ru.mibetec.model.bank_card.BankCardProviderContract

internal class BankCardBindingFlowPresenterFactory : BaseFactory() {

    fun create(
        fragment: BankCardBindingFlowFragment,
        screenFactory: BankCardBindingApi,
        bankCardProvider: BankCardProviderContract,
        strings: StringProvider
    ) =
        BankCardBindingFlowPresenter(
            fragment.component.router,
            fragment.callback,
            screenFactory,
            strings,
            fragment.flowType,
            bankCardProvider
        )
}
