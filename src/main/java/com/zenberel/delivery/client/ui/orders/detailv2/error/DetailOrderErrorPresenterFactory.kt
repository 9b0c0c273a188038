/*
 * Builds the error-screen presenter and connects it to the nearest enclosing object that
 * implements DetailOrderErrorCallbacks, so that retry requests reach that coordinator. The
 * fragment's decoded error is passed along, so the fragment's arguments must already be set.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error

import androidx.fragment.app.Fragment
import di.BaseFactory
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import com.github.terrakok.cicerone.Router
import strings.StringProvider

class DetailOrderErrorPresenterFactory : BaseFactory() {

    fun createPresenter(
        fragment: DetailOrderErrorV2Fragment,
        strings: StringProvider,
        router: Router
    ): DetailOrderErrorV2Presenter {
        // Walk up the parent fragments (their presenters first), then the activity, to find the coordinator
        var parent: Fragment? = fragment.parentFragment
        var found: DetailOrderErrorCallbacks? = null
        while (parent != null) {
            // Only BaseMoxyFragment and BaseMoxyBottomPanelFlowFragment expose a presenter here.
            // For any other parent this gives null, and only the fragment itself is checked.
            val parentPresenter: Any? = (parent as? BaseMoxyFragment<*>)?.presenter
                ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (parentPresenter is DetailOrderErrorCallbacks) {
                found = parentPresenter
                break
            }
            if (parent is DetailOrderErrorCallbacks) {
                found = parent
                break
            }
            parent = parent.parentFragment
        }
        // If neither an ancestor nor the activity matches, error() throws IllegalStateException,
        // so the presenter is never built without a coordinator.
        val coordinator = found
            ?: fragment.activity as? DetailOrderErrorCallbacks
            ?: error("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${DetailOrderErrorCallbacks::class.simpleName}")

        return DetailOrderErrorV2Presenter(
            router = router,
            coordinator = coordinator,
            strings = strings,
            error = fragment.error
        )
    }
}
