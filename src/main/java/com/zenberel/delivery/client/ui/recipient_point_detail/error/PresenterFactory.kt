/*
 * Builds the error presenter by finding a DetailRecipientPointErrorHandler for its refresh action.
 * It walks up the parent fragments from nearest to outermost and takes the first match. If none
 * matches, it falls back to the hosting activity, and it throws if that is not a handler either.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import di.BaseFactory
import strings.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment

class PresenterFactory : BaseFactory() {

    fun createPresenter(
        fragment: DetailRecipientPointErrorFragment,
        strings: StringProvider,
        router: Router
    ): DetailRecipientPointErrorPresenter {
        var coordinator: DetailRecipientPointErrorHandler? = null
        var parent: Fragment? = fragment.parentFragment
        // At each level it checks the presenter of a Moxy fragment or bottom panel flow fragment
        // before the fragment itself, so a handling presenter wins over a handling fragment at the
        // same level.
        while (parent != null) {
            if (parent is BaseMoxyFragment<*>) {
                val parentPresenter = parent.presenter
                if (parentPresenter is DetailRecipientPointErrorHandler) {
                    coordinator = parentPresenter
                    break
                }
            }

            if (parent is BaseMoxyBottomPanelFlowFragment<*>) {
                val parentPresenter = parent.presenter
                if (parentPresenter is DetailRecipientPointErrorHandler) {
                    coordinator = parentPresenter
                    break
                }
            }

            if (parent is DetailRecipientPointErrorHandler) {
                coordinator = parent
                break
            }

            parent = parent.parentFragment
        }

        if (coordinator == null) {
            // Throws IllegalStateException when the fragment is detached or when its activity does
            // not implement the handler.
            coordinator = fragment.activity as? DetailRecipientPointErrorHandler
                ?: throw IllegalStateException(
                    "Fragment ${fragment::class.java.simpleName} has no parent coordinator" +
                        " of ${DetailRecipientPointErrorHandler::class.simpleName}"
                )
        }
        return DetailRecipientPointErrorPresenter(
            router = router,
            coordinator = coordinator,
            strings = strings,
            error = fragment.error
        )
    }
}
