/*
 * Builds the card-binding presenter from the fragment's three URLs and the nearest flow listener
 * found in the fragment hierarchy. The lookup runs once, when the presenter is created, so the
 * fragment must already have its parents or activity attached.
 */
package ru.mibetec.client.ui.bank_card_binding.binding

import androidx.fragment.app.Fragment
import di.BaseFactory
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingApi.BankCardBindingFlowListener
import strings.StringProvider

internal class BankCardBindingPresenterFactory : BaseFactory() {

    fun createPresenter(
        fragment: BankCardBindingWebFragment,
        strings: StringProvider
    ): BankCardBindingPresenter {
        // Walks up the parent fragments (their presenters first), then falls back to the activity
        fun searchFlowListener(): BankCardBindingFlowListener {
            var parent: Fragment? = fragment.parentFragment

            while (parent != null) {
                // Bottom panel flow fragments are asked through createPresenter() instead of a
                // held presenter. A parent of neither kind yields null, so only the parent
                // fragment itself is checked.
                val parentPresenter = (parent as? BaseMoxyFragment<*>)?.presenter
                    ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.createPresenter()
                if (parentPresenter is BankCardBindingFlowListener) {
                    return parentPresenter
                }
                if (parent is BankCardBindingFlowListener) {
                    return parent
                }
                parent = parent.parentFragment
            }

            // Reached only when no parent matched. A missing or non-listener activity ends in
            // IllegalStateException.
            return fragment.activity as? BankCardBindingFlowListener
                ?: throw IllegalStateException("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${BankCardBindingFlowListener::class.simpleName}")
        }

        return BankCardBindingPresenter(
            coordinator = searchFlowListener(),
            strings = strings,
            bindingUrl = fragment.bindingUrl,
            successUrl = fragment.successUrl,
            failUrl = fragment.failUrl,
        )
    }
}
