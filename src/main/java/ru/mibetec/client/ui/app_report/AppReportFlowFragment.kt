/*
 * Hosts the error-report flow as a Moxy flow fragment. Its view is the inflated binding root, and
 * its presenter comes from presenterProvider. The base flow fragment is handed a containerId taken
 * from AppReportViewIds.
 */
package ru.mibetec.client.ui.app_report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.FragmentAppReportFlowBinding
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.utils.viewBinding

class AppReportFlowFragment : BaseMoxyFlowFragment<AppReportFlowPresenter>(), MvpView {

    companion object {
        fun create(): AppReportFlowFragment = AppReportFlowFragment()
    }

    private val binding: FragmentAppReportFlowBinding by viewBinding(FragmentAppReportFlowBinding::inflate)

    /**
     * moxyPresenter creates the presenter lazily and keeps it across configuration changes, so
     * flow state outlives view recreation.
     */
    override val presenter: AppReportFlowPresenter by moxyPresenter { presenterProvider.get() }

    override val containerId = AppReportViewIds.reportDateLabel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

}
