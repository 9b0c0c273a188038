/*
 * Builds the map presenter for a recipient point fragment. The coordinator is found by walking up
 * the fragment's ancestors, then the activity, and the failure case throws. The popup settings are
 * backed by a namespaced key-value store. The remaining dependencies are passed straight through
 * to the presenter constructor.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.ui.orders.detailv2.map.PopupShownState
import di.BaseFactory
import strings.StringProvider
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.model.order.RecipientPointSource
import ru.mibetec.model.region.RegionRepository
import time.Clock

class DetailRecipientPointMapPresenterFactory : BaseFactory() {

    /** Creates the presenter for this screen. */
    fun create(
        fragment: DetailRecipientPointMapFlowFragment,
        screenFactoryContract: MapFlowInputProvider,
        regionsProvider: RegionRepository,
        recipientPointProvider: RecipientPointSource,
        strings: StringProvider,
        clock: Clock,
        dateFormatter: DateFormatterContract,
        storage: KeyValueStorage
    ): DetailRecipientPointMapFlowPresenter {
        // The router comes from the fragment's own component, so the presenter navigates in the
        // fragment's inner container.
        val router = fragment.component.router

        // Look for the coordinator among the parent fragments, their presenters and finally the activity
        val coordinatorContract: MapFlowDependencies = run {
            // Each ancestor is checked nearest-first: its presenter before the fragment itself.
            // The first match wins, so a closer coordinator hides one further up.
            var parentFragment = fragment.parentFragment
            while (parentFragment != null) {
                // A presenter is looked for on both base fragment types; an ancestor of neither
                // type yields null and only the fragment itself is tested.
                val presenter: Any? = (parentFragment as? BaseMoxyFragment<*>)?.presenter
                    ?: (parentFragment as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
                if (presenter is MapFlowDependencies) {
                    return@run presenter
                }
                if (parentFragment is MapFlowDependencies) {
                    return@run parentFragment
                }
                parentFragment = parentFragment.parentFragment
            }
            // If no ancestor matches, the activity is tried, and if it is not a
            // MapFlowDependencies either, creation fails with IllegalStateException naming the
            // fragment class.
            fragment.activity as? MapFlowDependencies
                ?: throw IllegalStateException(
                    "Fragment ${fragment.javaClass.simpleName} has no parent coordinator of " +
                        "${MapFlowDependencies::class.simpleName}"
                )
        }

        // Popup and panel state are stored under the "order_detail_ui" namespace of the given
        // storage.
        val settings = PopupShownState(storage.namespace("order_detail_ui"))
        return DetailRecipientPointMapFlowPresenter(
            router,
            screenFactoryContract,
            coordinatorContract,
            recipientPointProvider,
            regionsProvider,
            strings,
            settings,
            clock,
            dateFormatter
        )
    }
}
