/*
 * Describes a navigation screen that opens the order menu as a bottom panel dialog, wrapping an
 * OrderMenuFragment built for the given actions.
 */
package ru.mibetec.client.ui.orders_list.menu

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.ui.base.BaseFlowHost
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment

class OrderMenuScreen(val availableActions: List<OrderMenuView.Action>) : BaseFlowHost {

    private fun buildFragment(screen: OrderMenuScreen, it: FragmentFactory) : DialogFragment {
        // Wraps the menu fragment in a bottom panel flow fragment whose height follows its content
        // (WRAP).
        return TrivialBottomPanelFlowFragment.newInstance({
            FragmentScreen { OrderMenuFragment.newInstance(screen.availableActions) }
        }, {}, TrivialBottomPanelFlowFragment.HeightMode.WRAP, true)
    }

    override val screenKey: String
        get() = key

    override fun createRouter(factory: FragmentFactory) : DialogFragment {
        return creator.create(factory)
    }

    private val creator = Creator<FragmentFactory, DialogFragment> { factory ->
        buildFragment(this, factory)
    }

    /**
     * Must stay below creator, because property initializers run in declaration order and creator
     * would still be null here otherwise. The key comes from the creator lambda's class, not from
     * availableActions.
     */
    private val key = creator.javaClass.name

}
