/*
 * Builds an AppReportPresenter wired to the nearest ancestor that handles report submission and
 * dismissal. Parent fragments are searched outward, each one's presenter before the fragment
 * itself, with the hosting activity as last fallback.
 */
package ru.mibetec.client.ui.app_report.report

import androidx.fragment.app.Fragment
import di.BaseFactory
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import app.logging.AppReportRouter
import ru.mibetec.client.model.app_report.AppReportModel
import ru.mibetec.client.ui.app_report.AppReportFlowContract
import strings.StringProvider

/**
 * Creates a presenter, which binds themself to its parent [AppReportFlowContract.AppReportSubmitListener].
 */
class AppReportPresenterFactory : BaseFactory() {
    fun createPresenter(
        fragment: AppReportFragment,
        strings: StringProvider,
        appReportProvider: AppReportModel,
        logFileResolver: AppReportRouter,
    ): AppReportPresenter {
        val coordinator = findParentCoordinator<AppReportFlowContract.AppReportSubmitListener>(fragment)
        return AppReportPresenter(coordinator, strings, appReportProvider, logFileResolver)
    }

    private inline fun <reified T : Any> findParentCoordinator(fragment: Fragment): T {
        // Starts at the parent, so the AppReportFragment itself is never checked.
        var current: Fragment? = fragment.parentFragment
        while (current != null) {
            // A fragment of either base type supplies its presenter; otherwise presenter is null
            // and only the fragment itself is matched below.
            val presenter = (current as? BaseMoxyFragment<*>)?.presenter
                ?: (current as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (presenter is T) return presenter
            if (current is T) return current
            current = current.parentFragment
        }
        // Reached only when no ancestor matched; a null or non-matching activity throws.
        return fragment.activity as? T
            ?: throw IllegalStateException(
                "Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${T::class.simpleName}"
            )
    }
}
