/*
 * Holds one app report's topic id, description and optional base64 screenshot and log in the
 * fragment's arguments, and only shows its inflated layout while a Moxy presenter does the work.
 * newInstance writes the bundle, the lazy properties read it back, and
 * AppReportSubmitPresenterProvider reads those properties when it builds the presenter, so the
 * arguments must be set before the presenter is created.
 */
package ru.mibetec.client.ui.app_report.submit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.FragmentAppReportSubmitBinding
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding

class AppReportSubmitFragment : BaseMoxyFragment<AppReportSubmitPresenter>(), MvpView {

    override val presenter: AppReportSubmitPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * The non-null assertion throws if the key is missing; newInstance always puts both topicId
     * and description.
     */
    val topicId: Long by lazy { requireArguments().get(TOPIC_ID_ARGUMENT)!! as Long }
    val description: String by lazy { requireArguments().get(DESCRIPTION_ARGUMENT)!! as String }
    /**
     * The safe cast yields null when the key is absent, which newInstance does for a null
     * screenshot or log.
     */
    val screenshotBase64: String? by lazy { requireArguments().get(SCREENSHOT_ARGUMENT) as? String }
    val logBase64: String? by lazy { requireArguments().get(LOG_ARGUMENT) as? String }

    private val binding by viewBinding(FragmentAppReportSubmitBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No view setup follows, and onViewCreated only calls super.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {

        const val TOPIC_ID_ARGUMENT = "topicId"
        const val DESCRIPTION_ARGUMENT = "description"
        const val SCREENSHOT_ARGUMENT = "screenshot"
        const val LOG_ARGUMENT = "log"

        fun newInstance(
            topicId: Long,
            description: String,
            screenshot: String?,
            log: String?,
        ): AppReportSubmitFragment {
            val fragment = AppReportSubmitFragment()
            val arguments = Bundle()
            arguments.putLong(TOPIC_ID_ARGUMENT, topicId)
            arguments.putString(DESCRIPTION_ARGUMENT, description)
            // A null value is left out of the bundle rather than stored, so the getters above read
            // it back as null.
            screenshot?.let { arguments.putString(SCREENSHOT_ARGUMENT, it) }
            log?.let { arguments.putString(LOG_ARGUMENT, it) }
            fragment.arguments = arguments
            return fragment
        }

    }

}
