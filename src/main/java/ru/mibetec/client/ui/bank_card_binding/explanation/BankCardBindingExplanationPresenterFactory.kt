/*
 * Builds the explanation presenter after finding a BankCardBindingCoordinator for it, first among
 * the ancestor fragments and then on the hosting activity. The nearest match wins. If nothing
 * matches, creation fails with an error that names the fragment class.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation

import androidx.fragment.app.Fragment
import di.BaseFactory
import strings.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingApi

class BankCardBindingExplanationPresenterFactory : BaseFactory() {

    fun createPresenter(
        fragment: BankCardBindingExplanationFragment,
        strings: StringProvider
    ): BankCardBindingExplanationPresenter {
        // Walks up the parent fragments; for each, its presenter is checked before the fragment itself
        var parentFragment: Fragment? = fragment.parentFragment
        var context: Any? = null
        while (parentFragment != null) {
            // A BaseMoxyFragment gives its existing presenter, a BaseMoxyBottomPanelFlowFragment
            // has a new presenter created through createPresenter, and any other fragment yields
            // null.
            val presenter = (parentFragment as? BaseMoxyFragment<*>)?.presenter
                ?: (parentFragment as? BaseMoxyBottomPanelFlowFragment<*>)?.createPresenter()
            if (presenter is BankCardBindingApi.BankCardBindingCoordinator) {
                context = presenter
                break
            }
            // This check runs after the presenter check, so the fragment itself is used only when
            // its presenter is not a coordinator.
            if (parentFragment is BankCardBindingApi.BankCardBindingCoordinator) {
                context = parentFragment
                break
            }
            parentFragment = parentFragment.parentFragment
        }
        // The activity is tried only when no ancestor matched; error throws IllegalStateException.
        context = context
            ?: fragment.activity as? BankCardBindingApi.BankCardBindingCoordinator
                ?: error(
                    "Fragment ${fragment.javaClass.simpleName} has no parent coordinator of " +
                        "${BankCardBindingApi.BankCardBindingCoordinator::class.simpleName}"
                )
        // This cast cannot fail, because context is set only from values that passed the
        // coordinator check or the safe cast.
        return BankCardBindingExplanationPresenter(context as BankCardBindingApi.BankCardBindingCoordinator, strings)
    }
}
