/*
 * Builds a TopUpAmountPresenter once it has found the TopUpRouter.ResultListener that will receive
 * the screen's results. The search checks each ancestor fragment, nearest first, looking at its
 * presenter and then at the fragment itself, and uses the host activity only if no ancestor
 * matches. If nothing in that chain implements the interface, error() throws
 * IllegalStateException, so the fragment must have an activity by the time this runs.
 */
package ru.mibetec.client.ui.top_up.amount

import balance.TopUpBalanceProviderContract
import currency.input.CurrencyFormatProvider
import di.BaseFactory
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.ui.top_up.TopUpRouter
import ru.mibetec.model.appconfig.AppConfigRepository
import strings.StringProvider

class TopUpAmountPresenterFactory : BaseFactory() {
    fun createPresenter(
        fragment: TopUpAmountFragment,
        strings: StringProvider,
        topUpBalanceProvider: TopUpBalanceProviderContract,
        appConfigProvider: AppConfigRepository,
        currencyFormatProvider: CurrencyFormatProvider
    ): TopUpAmountPresenter {
        // Walks up the parent fragments (checking their presenters first), then falls back to the activity
        val coordinator: TopUpRouter.ResultListener = run {
            var parent = fragment.parentFragment
            while (parent != null) {
                // The presenter is read only from the two base fragment types. For a parent of any
                // other type this gives null, and only the fragment itself is tested.
                val parentPresenter: Any? = (parent as? BaseMoxyFragment<*>)?.presenter
                    ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
                // A parent's presenter wins over the parent fragment. If both implement the
                // listener, the presenter is returned.
                if (parentPresenter is TopUpRouter.ResultListener) {
                    return@run parentPresenter
                }
                if (parent is TopUpRouter.ResultListener) {
                    return@run parent
                }
                parent = parent.parentFragment
            }
            // This runs only when no ancestor matched. A detached fragment has a null activity, so
            // it also ends in error().
            fragment.activity as? TopUpRouter.ResultListener
                ?: error(
                    "Fragment ${fragment.javaClass.simpleName} has no parent coordinator of " +
                        "${TopUpRouter.ResultListener::class.simpleName}"
                )
        }
        return TopUpAmountPresenter(
            coordinator,
            strings,
            topUpBalanceProvider,
            appConfigProvider,
            currencyFormatProvider
        )
    }
}
