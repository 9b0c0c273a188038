/*
 * Shows the about screen. Button taps are forwarded to AboutPresenter, and the presenter's
 * commands are carried out here: setting texts and logo visibility, opening documents and links,
 * and opening other screens. The presenter comes from the injected Provider through moxyPresenter.
 * When no app can open a PDF, the fragment asks the presenter for the viewer dialog, and the
 * presenter calls back showPdfViewers.
 */
package com.zenberel.delivery.client.ui.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.logging.logError
import com.zenberel.delivery.client.databinding.AboutFragmentBinding
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.app_report.AppReportActivity
import com.zenberel.delivery.client.ui.profile.ProfileActivity
import java.net.URLEncoder
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.alert
import ru.mibetec.base.utils.viewBinding

class AboutFragment : BaseFragment(), AboutView {

    /**
     * Must be injected before the presenter is first read. The moxyPresenter lambda calls get()
     * only when moxy holds no presenter for this view.
     */
    @Inject
    lateinit var presenterProvider: Provider<AboutPresenter>

    private val presenter: AboutPresenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(AboutFragmentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LinearLayout {
        // The declared return type is LinearLayout, so the binding's root must be a LinearLayout.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Going through the activity means that, in a FragmentStackActivity, the BackPressHandler
        // check runs first.
        binding.imageButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.aboutServiceButton.setOnClickListener { presenter.onServiceInfoClicked() }
        binding.eulaButton.setOnClickListener { presenter.onDocumentClicked() }
        // This button calls onPrivacyClicked, which opens trucksEulaUrl.
        binding.trucksEulaButton.setOnClickListener { presenter.onPrivacyClicked() }
        // This button calls onSupportClicked, which opens privacyPolicyUrl.
        binding.privacyPolicyButton.setOnClickListener { presenter.onSupportClicked() }
        binding.reportButton.setOnClickListener { presenter.onReportClicked() }
    }

    override fun setEulaButtonText(text: String) {
        binding.eulaButton.text = text
    }

    override fun setAppVersion(appVersion: String) {
        binding.subtitleText.text = appVersion
    }

    /**
     * The request goes to any app handling "application/pdf". If none can start, the exception is
     * caught and the presenter shows the viewer dialog.
     */
    override fun openPdf(url: String) {
        try {
            val target = Intent(Intent.ACTION_VIEW)
            target.setDataAndType(Uri.parse(url), "application/pdf")
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            requireContext().startActivity(target)
        } catch (ex: Exception) {
            logError(ex) { "Cannot open document" }
            presenter.showPdfViewersDialog()
        }
    }

    override fun setPrivacyPolicyButtonText(text: String) {
        binding.privacyPolicyButton.text = text
    }

    override fun getScreenName(): String = "about_screen"

    override fun showPdfViewers(message: String, okButtonText: String, cancelButtonText: String) {
        alert(
            message = message,
            positiveOption = AlertMessageOption(title = okButtonText, style = AlertMessageOption.Style.PRIMARY) {
                try {
                    // URLEncoder turns the space into "+", giving "pdf+viewer"; "c=apps" limits
                    // the store search to apps.
                    val query = URLEncoder.encode("pdf viewer", "UTF-8")
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("market://search?q=$query&c=apps")
                    requireContext().startActivity(intent)
                } catch (ex: Exception) {
                    logError(ex) { "No market on device" }
                }
            },
            neutralOption = AlertMessageOption(title = cancelButtonText, style = AlertMessageOption.Style.FLAT),
        )
    }

    override fun setAppTitle(appTitle: String) {
        binding.titleText.text = appTitle
    }

    override fun setAboutServiceButtonText(text: String) {
        binding.aboutServiceButton.text = text
    }

    override fun openReportScreen() {
        AppReportActivity.start(requireContext())
    }

    override fun setReportButtonText(text: String) {
        binding.reportButton.text = text
    }

    override fun showAppLogo() {
        binding.logoView.show()
    }

    override fun setTrucksEulaButtonVisibility(isVisible: Boolean) {
        // GONE removes the button from the layout, so it takes no space.
        binding.trucksEulaButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showError(error: String) {
        SnackbarPlus.makeInLayout(requireActivity(), SnackbarPlus.Style.ERROR, error).show()
    }

    override fun hideAppLogo() {
        binding.logoView.hide()
    }

    override fun openAboutServiceScreen() {
        val intent = Intent(requireContext(), ProfileActivity::class.java)
        // ProfileActivity receives the enum's ordinal, so the order of ProfileFragmentType decides
        // which screen opens.
        intent.putExtra(ProfileActivity.getFragmentTypeKey(), ProfileActivity.ProfileFragmentType.SERVICE_INFORMATION.ordinal)
        startActivity(intent)
    }

    override fun setTrucksEulaButtonText(text: String) {
        binding.trucksEulaButton.text = text
    }

    override fun openExternalUrl(url: String) {
        // The presenter's openLink sends only non-empty URLs here.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        fun newInstance() = AboutFragment()
    }
}
