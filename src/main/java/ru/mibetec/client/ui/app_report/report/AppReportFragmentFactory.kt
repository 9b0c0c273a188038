/*
 * Cicerone screen that builds a new AppReportFragment via its create method, ignoring the given
 * FragmentFactory.
 */
package ru.mibetec.client.ui.app_report.report

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class AppReportFragmentFactory : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): AppReportFragment {
        return AppReportFragment.create()
    }
}
