/*
 * Opens the legend as a bottom panel. The panel is a TrivialBottomPanelFlowFragment whose root
 * screen is a new DetailRecipientPointLegendFragment, sized to wrap its content and shown with a
 * drag indicator.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend

import androidx.fragment.app.FragmentFactory
import ru.mibetec.base.ui.base.BaseFlowHost
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

class DetailRecipientPointLegendScreen : BaseFlowHost {

    override fun createRouter(factory: FragmentFactory): TrivialBottomPanelFlowFragment {
        return TrivialBottomPanelFlowFragment.newInstance(
            {
                // Built inside a lambda, so each creation of the screen makes a fresh legend
                // fragment.
                FragmentScreen {
                    DetailRecipientPointLegendFragment.create()
                }
            },
            {
            },
            TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            showDragIndicator = true
        )
    }
}
