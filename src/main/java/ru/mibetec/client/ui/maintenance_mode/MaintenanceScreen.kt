/*
 * Navigation entry that hosts MaintenanceFragment for one use case inside a full-height bottom
 * panel flow.
 */
package ru.mibetec.client.ui.maintenance_mode

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.ui.base.BaseFlowHost
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.model.maintenance_mode.UseCase

class MaintenanceScreen(private val useCase: UseCase) : BaseFlowHost {

    /**
     * The key is the lambda's class name, which is the same for every MaintenanceScreen whatever
     * its use case.
     */
    override val screenKey: String get() = creator.javaClass.name

    override fun createRouter(factory: FragmentFactory) = creator(factory)

    /**
     * The factory argument is ignored; the inner screen builds a new MaintenanceFragment each time
     * it is created.
     */
    private val creator = { _: FragmentFactory ->
        TrivialBottomPanelFlowFragment.newInstance(
            {
                FragmentScreen {
                    MaintenanceFragment.newInstance(useCase)
                }
            },
            {},
            TrivialBottomPanelFlowFragment.HeightMode.FILL,
        )
    }

    fun getUseCase() = useCase
}
