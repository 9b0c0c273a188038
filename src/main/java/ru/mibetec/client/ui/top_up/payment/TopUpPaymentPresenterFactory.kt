/*
 * Builds the payment presenter by finding its coordinator and reading the three URLs from the
 * fragment. The search walks up the parent fragments and checks each ancestor's presenter before
 * the ancestor itself. It falls back to the hosting activity. The nearest match wins, and if
 * nothing matches, creation fails with an IllegalStateException naming the fragment.
 */
package ru.mibetec.client.ui.top_up.payment

import androidx.fragment.app.Fragment
import di.BaseFactory
import strings.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.ui.top_up.TopUpRouter
import ru.mibetec.model.appconfig.AppConfigRepository

/**
 * Provides [TopUpPaymentPresenter].
 */
class TopUpPaymentPresenterFactory : BaseFactory() {

    fun createPresenter(appConfigProviderContract: AppConfigRepository, fragment: TopUpWebPaymentFragment, strings: StringProvider): TopUpPaymentPresenter {
        // The labeled run lets the loop return the first listener it finds as the value of the
        // block.
        val coordinator: TopUpRouter.CallbackListener = run foundCoordinator@{
            var ancestor: Fragment? = fragment.parentFragment
            while (ancestor != null) {
                // Only these two base fragment types expose a presenter; for any other ancestor
                // this is null and only the ancestor itself is tested.
                val presenter = (ancestor as? BaseMoxyFragment<*>)?.presenter
                    ?: (ancestor as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
                when (presenter) {
                    is TopUpRouter.CallbackListener -> return@foundCoordinator presenter
                }
                when (ancestor) {
                    is TopUpRouter.CallbackListener -> return@foundCoordinator ancestor
                }
                ancestor = ancestor.parentFragment
            }

            fragment.activity as? TopUpRouter.CallbackListener
                ?: throw IllegalStateException("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${TopUpRouter.CallbackListener::class.simpleName}")
        }
        // These lazy properties read the fragment arguments, so the fragment must have been
        // created with them, as newInstance does; a missing paymentUrl or successUrl throws here.
        val paymentUrl = fragment.paymentUrl
        val successUrl = fragment.successUrl
        val failUrl = fragment.failUrl
        return TopUpPaymentPresenter(appConfigProviderContract, coordinator, strings, paymentUrl, successUrl, failUrl)
    }
}
