/*
 * Cicerone screen that opens TrucksErrorFragment inside a TrivialBottomPanelFlowFragment filling
 * the available height. createRouter delegates to the Creator, and screenKey is the class name of
 * the Creator lambda.
 */
package com.zenberel.delivery.client.ui.orders.compose.trucks

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import ru.mibetec.base.ui.base.BaseFlowHost
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment.HeightMode
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen

class TrucksErrorScreen : BaseFlowHost {

    private val creator = Creator<FragmentFactory, DialogFragment> {
        TrivialBottomPanelFlowFragment.newInstance(
            { FragmentScreen { TrucksErrorFragment.newInstance() } },
            {},
            heightMode = HeightMode.FILL
        )
    }

    /**
     * The key comes from the lambda's class, so it is identical for every TrucksErrorScreen
     * instance.
     */
    private val className: String = creator::class.java.name.toString()

    override fun createRouter(factory: FragmentFactory): DialogFragment {
        return creator.create(factory)
    }

    override val screenKey: String
        get() = className
}
