/*
 * Shows the failure step of the report flow. The view has a retry control, a close button and
 * three text views. The texts are filled only through the AppReportFailView setters, which the
 * presenter calls on first attach. Clicks are forwarded straight to the presenter. Note that the
 * setter names do not match the views they write to.
 */
package ru.mibetec.client.ui.app_report.fail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.FragmentAppReportFailBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding

class AppReportFailFragment : BaseMoxyFragment<AppReportFailPresenter>(), AppReportFailView {

    override val presenter: AppReportFailPresenter by moxyPresenter { presenterProvider.get() }

    companion object {
        fun create(): AppReportFailFragment = AppReportFailFragment()
    }

    private val binding: FragmentAppReportFailBinding by viewBinding(FragmentAppReportFailBinding::inflate)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // titleText acts as the retry button; its label arrives through setButtonText.
        binding.titleText.setOnClickListener {
            presenter.retry()
        }

        binding.closeButton.setOnClickListener {
            presenter.close()
        }
    }

    /**
     * The title goes to descriptionText. setText writes subtitleText, and setButtonText writes
     * titleText, the retry control.
     */
    override fun setTitleText(text: String) {
        binding.descriptionText.text = text
    }

    override fun setText(text: String) {
        binding.subtitleText.text = text
    }

    override fun setButtonText(text: String) {
        binding.titleText.text = text
    }
}
