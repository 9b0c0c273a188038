/*
 * Builds an AppReportModel: the ApiFactory creates the AppReportApi client, which is then handed
 * to AppReportProvider together with SystemInfo.
 */
package ru.mibetec.client.model.app_report

import ru.mibetec.base.model.network.ApiFactory
import buildinfo.SystemInfo

class AppReportProviderFactory {

    fun createProvider(
        apiBuilder: ApiFactory,
        systemInfo: SystemInfo
    ): AppReportModel {
        val api = apiBuilder.createApi(AppReportApi::class.java)

        return AppReportProvider(api, systemInfo)
    }
}
