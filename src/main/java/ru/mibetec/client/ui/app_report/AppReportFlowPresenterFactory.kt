/*
 * Builds the flow presenter from the fragment component's router and a caller-supplied screen
 * factory.
 */
package ru.mibetec.client.ui.app_report

import di.BaseFactory

class AppReportFlowPresenterFactory : BaseFactory() {

    fun createPresenter(fragment: AppReportFlowFragment, screenFactory: AppReportFlowContract): AppReportFlowPresenter {
        val router = fragment.component.router
        return AppReportFlowPresenter(router, screenFactory)
    }
}
