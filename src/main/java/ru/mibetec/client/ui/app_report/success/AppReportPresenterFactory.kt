/*
 * Builds the success-screen presenter and finds the object that should handle closing the report
 * flow. It walks up the fragment's parent chain and checks each parent's presenter before the
 * parent itself. If no ancestor qualifies, it falls back to the hosting activity. It throws if
 * nothing implements the close listener.
 */
package ru.mibetec.client.ui.app_report.success

import androidx.fragment.app.Fragment
import strings.StringProvider
import di.BaseFactory
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.ui.app_report.AppReportFlowContract.AppReportCloseListener

class AppReportPresenterFactory: BaseFactory() {

    fun createPresenter(
        fragment: AppReportSuccessFragment,
        strings: StringProvider
    ): AppReportSuccessPresenter {
        // The first match wins, so the nearest qualifying ancestor takes priority over any further
        // up the chain.
        val coordinator: AppReportCloseListener = run {
            var parent: Fragment? = fragment.parentFragment
            while (parent != null) {
                // A parent's presenter or the parent itself may act as the coordinator
                val parentPresenter = (parent as? BaseMoxyFragment<*>)?.presenter
                    ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
                if (parentPresenter is AppReportCloseListener) {
                    return@run parentPresenter
                }
                if (parent is AppReportCloseListener) {
                    return@run parent
                }
                parent = parent.parentFragment
            }
            // This is reached only when no ancestor fragment or its presenter matches. A detached
            // fragment has a null activity, which also leads to the exception.
            fragment.activity as? AppReportCloseListener
                ?: throw IllegalStateException(
                    "Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${AppReportCloseListener::class.simpleName}"
                )
        }

        return AppReportSuccessPresenter(coordinator, strings)
    }
}
