package ru.mibetec.client.ui.app_report.submit

import androidx.fragment.app.FragmentFactory
import u4.d_2

class AppReportSubmitFragmentFactory(
    private val topicId: Long,
    private val description: String,
    private val screenshot: String?,
    private val log: String?
) : d_2 {
    /**
     * Arguments are captured at construction and passed through unchanged; null screenshot or log
     * simply leaves that extra out.
     */
    override fun a(factory: FragmentFactory): AppReportSubmitFragment =
        AppReportSubmitFragment.newInstance(
            topicId,
            description,
            screenshot,
            log
        )
}
