package ru.mibetec.client.ui.app_report.report

import androidx.fragment.app.FragmentFactory
import u4.d

class AppReportFragmentFactory : d {
    /**
     * The passed FragmentFactory is unused; every call returns a new fragment.
     */
    override fun a(factory: FragmentFactory): AppReportFragment {
        return AppReportFragment.newInstance()
    }
}
