/*
 * Builds the TrucksErrorViewModel for a TrucksErrorFragment, stored in ViewModelCache under the
 * fragment's uniqueId. The factory climbs the fragment's parent chain to find a
 * TrucksErrorCoordinator and hands it to the view model together with the router and strings.
 */
package com.zenberel.delivery.client.ui.orders.compose.trucks

import androidx.fragment.app.Fragment
import app.viewmodel.ViewModelCache
import di.BaseFactory
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import com.github.terrakok.cicerone.Router
import strings.StringProvider

class TrucksErrorPresentationModule : BaseFactory() {

    fun createViewModel(
        fragment: TrucksErrorFragment,
        router: Router,
        strings: StringProvider
    ): TrucksErrorViewModel = ViewModelCache.getOrCreate(fragment.uniqueId, fun(): TrucksErrorViewModel {
        // At each level, the parent's presenter is checked first and then the parent itself. When
        // the chain runs out, the activity is checked instead. Example: a fragment in a
        // bottom-panel flow whose presenter is not a coordinator, nested in a coordinator
        // fragment. The first pass fails both checks, moves up one level, and the second pass
        // returns with that fragment.
        var parentFragment: Fragment? = fragment.parentFragment
        while (true) {
            // Presenter of a parent fragment first, the parent itself next, the activity last
            val parentCoordinator = if (parentFragment == null) {
                fragment.activity
            } else {
                (parentFragment as? BaseMoxyFragment<*>)?.createPresenter()
                    ?: (parentFragment as? BaseMoxyBottomPanelFlowFragment<*>)?.createPresenter()
            }

            if (parentCoordinator is TrucksErrorCoordinator) {
                return TrucksErrorViewModel(router, strings, parentCoordinator)
            }

            if (parentFragment is TrucksErrorCoordinator) {
                return TrucksErrorViewModel(router, strings, parentFragment)
            }

            // This point is reached only when the activity is not a coordinator either, and error
            // throws IllegalStateException.
            if (parentFragment == null) {
                error(
                    "Fragment ${fragment::class.java.simpleName} has no parent coordinator of ${
                    TrucksErrorCoordinator::class.qualifiedName
                    }"
                )
            }

            parentFragment = parentFragment.parentFragment
        }
    }) as TrucksErrorViewModel
}
