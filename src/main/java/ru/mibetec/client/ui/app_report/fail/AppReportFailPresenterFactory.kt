/*
 * Builds the failure presenter after finding its flow coordinator. The search walks parent
 * fragments nearest first. At each level it accepts the parent's presenter, or else the parent
 * itself, if it implements AppReportFlowListener. Only when no ancestor matches does it try the
 * host activity. If that also fails, error throws IllegalStateException, so the fragment must sit
 * inside a matching flow.
 */
package ru.mibetec.client.ui.app_report.fail

import androidx.fragment.app.Fragment
import di.BaseFactory
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.ui.app_report.AppReportFlowContract
import strings.StringProvider

class AppReportFailPresenterFactory : BaseFactory() {
    fun createPresenter(fragment: AppReportFailFragment, strings: StringProvider): AppReportFailPresenter {
        // Walks up the parent fragments (their presenters first), then the activity, looking for the coordinator.
        var parent: Fragment? = fragment.parentFragment
        var listener: AppReportFlowContract.AppReportFlowListener? = null
        while (parent != null) {
            // A BaseMoxyFragment parent supplies its presenter; otherwise the bottom-panel flow
            // base is tried. Any other type yields null, and the check falls through to the parent
            // itself.
            val parentPresenter = (parent as? BaseMoxyFragment<*>)?.presenter
                    ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (parentPresenter is AppReportFlowContract.AppReportFlowListener) {
                listener = parentPresenter
                break
            }
            if (parent is AppReportFlowContract.AppReportFlowListener) {
                listener = parent
                break
            }
            parent = parent.parentFragment
        }
        // This step is reached only when the loop ran out of parents without a match.
        if (listener == null) {
            listener = fragment.activity as? AppReportFlowContract.AppReportFlowListener
                    ?: error("Fragment " + fragment.javaClass.simpleName
                            + " has no parent coordinator of " + AppReportFlowContract.AppReportFlowListener::class.qualifiedName)
        }
        return AppReportFailPresenter(listener, strings)
    }
}
