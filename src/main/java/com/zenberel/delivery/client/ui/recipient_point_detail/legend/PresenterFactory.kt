/*
 * Builds the legend presenter and takes its coordinator from the nearest ancestor that supplies
 * one. It checks each parent fragment's presenter, then the parent fragment itself, and finally
 * the hosting activity. If nothing in that chain implements DetailRecipientPointLegendCoordinator,
 * creation fails with an IllegalStateException naming the fragment class.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend

import androidx.fragment.app.Fragment
import di.BaseFactory
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import com.github.terrakok.cicerone.Router
import strings.StringProvider

class PresenterFactory : BaseFactory() {

    fun createPresenter(
        fragment: DetailRecipientPointLegendFragment,
        strings: StringProvider,
        router: Router
    ): DetailRecipientPointLegendPresenter {
        var parentFragment: Fragment? = fragment.parentFragment
        var parentObserver: Any? = null
        // Walk up the fragment tree; a coordinator presenter takes precedence over the fragment itself
        while (parentFragment != null) {
            // A parent of neither base type yields null here and is only checked directly.
            val presenter =
                (parentFragment as? BaseMoxyFragment<*>)?.createPresenter()
                    ?: (parentFragment as? BaseMoxyBottomPanelFlowFragment<*>)?.createPresenter()

            if (presenter is DetailRecipientPointLegendCoordinator) {
                parentObserver = presenter
                break
            }
            if (parentFragment is DetailRecipientPointLegendCoordinator) {
                parentObserver = parentFragment
                break
            }

            parentFragment = parentFragment.parentFragment
        }
        // Example: the legend sits in a bottom panel inside a host fragment whose presenter is a
        // coordinator. The panel matches neither check, the walk moves up, and the host's
        // presenter becomes the observer before the activity is considered.
        val observer =
            parentObserver?.let { it as DetailRecipientPointLegendCoordinator } ?: fragment.activity
                .let {
                    it as? DetailRecipientPointLegendCoordinator ?: throw IllegalStateException(
                        "Fragment ${fragment::class.java.simpleName} has no parent coordinator of " +
                            DetailRecipientPointLegendCoordinator::class.qualifiedName
                    )
                }
        return DetailRecipientPointLegendPresenter(
            router,
            strings,
            observer
        )
    }
}
