/*
 * Cicerone screen that builds a new failure fragment on each use without touching the given
 * FragmentFactory.
 */
package ru.mibetec.client.ui.app_report.fail

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class AppReportFailScreenFactory : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): AppReportFailFragment =
            AppReportFailFragment.create()
}
