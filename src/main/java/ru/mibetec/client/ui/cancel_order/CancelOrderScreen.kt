package ru.mibetec.client.ui.cancel_order

import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.DialogFragment
import ru.mibetec.base.ui.base.BaseFlowHost
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.model.order.local.Order
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Hosts the order cancel dialog in a bottom panel flow that wraps to its content height and shows
 * the drag indicator.
 */
class CancelOrderScreen(val order: Order) : BaseFlowHost {

    /**
     * The lambda captures this screen, so the flow fragment always reads the order this screen was
     * built with.
     */
    private val creator: Creator<FragmentFactory, DialogFragment> = Creator { createFlowFragment(this, it) }
    private val creatorClassName = creator.javaClass.name

    private fun createFlowFragment(screen: CancelOrderScreen, factory: FragmentFactory) =
        TrivialBottomPanelFlowFragment.newInstance(
            { FragmentScreen { OrderCancelFragment.newInstance(screen.order.orderIdValue, screen.order.isNonCashExceptBalance) } },
            { },
            TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            showDragIndicator = true
        )

    override fun createRouter(factory: FragmentFactory): DialogFragment = creator.create(factory)

    /**
     * The creator lambda's class name serves as the screen key, so it is the same for every
     * order.
     */
    override val screenKey: String get() = creatorClassName
}
