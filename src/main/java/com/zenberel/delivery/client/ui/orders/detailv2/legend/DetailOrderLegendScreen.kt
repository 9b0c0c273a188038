/*
 * Hosts the order legend in a bottom panel flow whose root screen is DetailOrderLegendV2Fragment.
 * The panel wraps its content height and shows a drag indicator.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend

import androidx.fragment.app.FragmentFactory
import ru.mibetec.base.ui.base.BaseFlowHost
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

class DetailOrderLegendScreen : BaseFlowHost {

    /**
     * Each call builds a new panel, and its dismiss callback is empty, so nothing outside the
     * panel hears of a dismissal.
     */
    override fun createRouter(factory: FragmentFactory): TrivialBottomPanelFlowFragment =
        TrivialBottomPanelFlowFragment.newInstance(
            createRootScreen = {
                FragmentScreen {
                    DetailOrderLegendV2Fragment.newInstance()
                }
            },
            onDismissed = {  },
            heightMode = TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            showDragIndicator = true
        )
}
