/*
 * Cicerone navigation target that always creates a fresh success fragment and ignores the supplied
 * FragmentFactory.
 */
package ru.mibetec.client.ui.app_report.success

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class ReportSuccessScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): AppReportSuccessFragment =
        AppReportSuccessFragment.create()
}
