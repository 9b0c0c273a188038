/*
 * Cicerone screen that keeps the report values and, whenever the router asks for the fragment,
 * builds a new one through newInstance, ignoring the FragmentFactory it is given.
 */
package ru.mibetec.client.ui.app_report.submit

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class AppReportSubmitFragmentFactory(
    private val topicId: Long,
    private val description: String,
    private val screenshot: String?,
    private val log: String?
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): AppReportSubmitFragment =
        AppReportSubmitFragment.newInstance(
            topicId,
            description,
            screenshot,
            log
        )
}
