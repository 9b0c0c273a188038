/*
 * Opens the selector as a bottom panel whose root screen is a new DeliveryTypeSelectorFragment.
 * Dismissing the panel runs an empty callback.
 */
package com.zenberel.delivery.client.ui.orders.select_delivery_type

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import ru.mibetec.base.ui.base.BaseFlowHost
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * DeliveryTypeSelectorScreen shows the [DeliveryTypeSelectorFragment] inside a
 * [TrivialBottomPanelFlowFragment] that fills the available height.
 */
class DeliveryTypeSelectorScreen : BaseFlowHost {

    private val creator = Creator<FragmentFactory, DialogFragment> {
        TrivialBottomPanelFlowFragment.newInstance(
            createRootScreen = {
                FragmentScreen { DeliveryTypeSelectorFragment.create() }
            },
            onDismissed = { },
            heightMode = TrivialBottomPanelFlowFragment.HeightMode.FILL,
        )
    }

    /**
     * The key is the class name of the creator lambda, so every instance of this screen shares one
     * key.
     */
    override val screenKey: String
        get() = creator.javaClass.name

    override fun createRouter(factory: FragmentFactory): DialogFragment {
        // Each call builds a new panel fragment through the given factory.
        return creator.create(factory)
    }
}
