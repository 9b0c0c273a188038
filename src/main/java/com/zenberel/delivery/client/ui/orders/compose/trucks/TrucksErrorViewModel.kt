/*
 * Supplies the two localized strings as the initial state and forwards user actions. Back exits
 * through the router and, when asked, also notifies the coordinator. The call-to-action button
 * goes only to the coordinator.
 */
package com.zenberel.delivery.client.ui.orders.compose.trucks

import app.res.StringIds
import com.talledor.base.mvvm.ViewModel
import com.github.terrakok.cicerone.Router
import strings.StringProvider

class TrucksErrorViewModel(
    private val router: Router,
    private val strings: StringProvider,
    private val coordinator: TrucksErrorCoordinator,
) : ViewModel<TrucksErrorViewState, TrucksErrorViewModel.Coordinator>() {

    override fun createInitialState(): TrucksErrorViewState = TrucksErrorViewState(
        message = strings.getString(StringIds.truckErrorMessage),
        ctaText = strings.getString(StringIds.truckErrorCta)
    )

    /**
     * dismissOnBack defaults to false, but the layout's close icon passes true. router.exit always
     * runs before the coordinator call.
     */
    fun onBackPressed(dismissOnBack: Boolean = false) {
        router.exit()
        if (dismissOnBack) {
            coordinator.dismissTruckError()
        }
    }

    fun onCtaClicked() {
        coordinator.showTruckError()
    }

    interface Coordinator {

    }
}
