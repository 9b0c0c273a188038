/*
 * Builds a MaintenancePresenter for a fragment, using as coordinator the nearest
 * MaintenanceListener found up the fragment hierarchy, and otherwise the host activity.
 */
package ru.mibetec.client.ui.maintenance_mode

import androidx.fragment.app.Fragment
import di.BaseFactory
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.model.appconfig.AppConfigRepository
import maintenance.MaintenanceInteractor
import strings.StringProvider

class MaintenancePresenterFactory : BaseFactory() {
    fun createPresenter(
        fragment: MaintenanceFragment,
        strings: StringProvider,
        maintenanceProvider: MaintenanceInteractor,
        appConfigProvider: AppConfigRepository,
    ): MaintenancePresenter {

        // Local helper so every return path passes the same use case and dependencies; reading
        // fragment.useCase needs the fragment's arguments to be set.
        fun create(coordinator: MaintenanceListener): MaintenancePresenter {
            return MaintenancePresenter(coordinator, fragment.useCase, strings, maintenanceProvider, appConfigProvider)
        }

        var parent: Fragment? = fragment.parentFragment

        // Walk up the parent fragments looking for a coordinator, then fall back to the activity
        while (parent != null) {
            // At each level the parent's presenter is checked before the parent itself, so a
            // listening presenter wins over a listening fragment at the same level, and the
            // nearest level wins overall.
            val presenterHolder: Any? = (parent as? BaseMoxyFragment<*>)?.presenter
                ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter

            if (presenterHolder is MaintenanceListener) {
                return create(presenterHolder)
            }
            if (parent is MaintenanceListener) {
                return create(parent)
            }
            parent = parent.parentFragment
        }
        // Throws IllegalStateException when neither any parent nor the activity implements
        // MaintenanceListener.
        val coordinator = fragment.activity as? MaintenanceListener
            ?: error("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${MaintenanceListener::class.qualifiedName}")
        return create(coordinator)
    }
}
