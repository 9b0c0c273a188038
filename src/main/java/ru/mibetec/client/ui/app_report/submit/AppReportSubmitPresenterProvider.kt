/*
 * Builds the submit presenter from the fragment's argument values and a navigation listener looked
 * up at creation time. Reading fragment.topicId and description triggers their lazy getters, so
 * the fragment's arguments must already be set.
 */
package ru.mibetec.client.ui.app_report.submit

import di.BaseFactory
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.model.app_report.AppReportModel
import ru.mibetec.client.ui.app_report.AppReportFlowContract.AppReportNavigationListener

class AppReportSubmitPresenterProvider : BaseFactory() {
    fun createPresenter(
        fragment: AppReportSubmitFragment,
        appReportProvider: AppReportModel,
    ): AppReportSubmitPresenter {
        // Walks up the parent fragments (presenter first, then the fragment itself), then falls back to the activity
        fun findCoordinator(): AppReportNavigationListener {
            var parentFragment = fragment.parentFragment
            while (parentFragment != null) {
                val baseMoxyFragment = (parentFragment as? BaseMoxyFragment<*>)
                val baseMoxyBottomPanelFlowFragment = (parentFragment as? BaseMoxyBottomPanelFlowFragment<*>)

                // The elvis operator means createPresenter is called only when the parent is not a
                // BaseMoxyFragment.
                val viewFragmentCoordinator = baseMoxyFragment?.presenter
                    ?: baseMoxyBottomPanelFlowFragment?.createPresenter()
                if (viewFragmentCoordinator is AppReportNavigationListener) return viewFragmentCoordinator
                // Returning on the first match means the nearest ancestor wins; for example, a
                // parent whose presenter implements the listener is chosen over a grandparent
                // fragment that implements it.
                if (parentFragment is AppReportNavigationListener) return parentFragment

                parentFragment = parentFragment.parentFragment
            }

            val activity = fragment.activity
            val viewActivityCoordinator = activity as? AppReportNavigationListener
            if (viewActivityCoordinator != null) return viewActivityCoordinator

            // Reached when neither any ancestor nor the activity implements the listener, so
            // building the presenter fails rather than leaving the flow without a way to move on.
            throw IllegalStateException("Fragment " + fragment.javaClass.simpleName + " has no parent coordinator of " + AppReportNavigationListener::class.qualifiedName)
        }
        val coordinator = findCoordinator()

        return AppReportSubmitPresenter(
            coordinator,
            appReportProvider,
            fragment.topicId,
            fragment.description,
            fragment.screenshotBase64,
            fragment.logBase64,
        )
    }
}
