/*
 * Shows the report-success screen. It takes its view from a binding delegate, forwards
 * close-button taps to the presenter, and fills two text views whenever the presenter pushes
 * strings through the view interface.
 */
package ru.mibetec.client.ui.app_report.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.app_report.databinding.FragmentAppReportSuccessBinding

class AppReportSuccessFragment: BaseMoxyFragment<AppReportSuccessPresenter>(),
    AppReportSuccessView {

    /**
     * The lambda asks the base class's provider for a presenter. Moxy calls it only when it has no
     * presenter stored for this view.
     */
    override val presenter: AppReportSuccessPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(FragmentAppReportSuccessBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No layout is inflated here directly; the binding delegate supplies the root view.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tap only notifies the presenter; the coordinator chosen by the factory decides what
        // closing means.
        binding.closeButton.setOnClickListener {
            presenter.close()
        }
    }

	override fun setTitleText(text: String) {
	    binding.subtitleText.setText(text)
	}

	override fun setText(text: String) {
	    binding.titleText.setText(text)
	}

    companion object {
        fun create() = AppReportSuccessFragment()
    }
}
