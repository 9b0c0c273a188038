/*
 * Shows a screen while a saved session is restored, then sends the user on to MainActivity or to
 * the welcome screen. onStart injects the presenter if needed and asks it to start restoring, and
 * onStop detaches the view. The presenter then drives the screen through callbacks: setLocale
 * shows progress text, restartWithLocale swaps progress for two action buttons, hideProgress opens
 * MainActivity, and showError shows WelcomeScreenFragment. Each text is shown in the device
 * locale, with a second line in another locale when the two differ.
 */
package com.zenberel.delivery.client.ui.restore_session

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.res.StringIds
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.databinding.RestoreSessionFragmentBinding
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenFragment
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import ru.mibetec.base.utils.viewBinding

class RestoreSessionFragment : BaseFragment(), RestoreSessionView {
    /**
     * The binding is created lazily, and onCreateView returns its root as the fragment's view.
     */
    private val binding by viewBinding(RestoreSessionFragmentBinding::inflate)

    @Inject lateinit var presenter: RestoreSessionPresenterContract

    override fun getScreenName() = "restore_session_screen"

    override fun getTitle(): String = getString(StringIds.restoreSessionTitle)

    /**
     * Runs app-level injection again, injects this fragment, and attaches it to the presenter that
     * injection supplies.
     */
    override fun showProgress() {
        App.getInstance().injectDependencies()
        AndroidSupportInjection.inject(this)
        presenter.attachView(this)
    }

    override fun hideProgress() {
        val intent = MainActivity.createRootIntent(requireContext())
        requireContext().startActivity(intent)
        // Finishing the host activity after starting MainActivity means Back does not return to
        // this screen.
        requireActivity().finish()
    }

    override fun showError() {
        (requireActivity() as BaseActivity).showFragmentWithAppBar(
            WelcomeScreenFragment.createFragment(),
            true,
            true,
            true
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        binding.root

    override fun restartWithLocale(secondaryLocale: Locale?) {
        binding.progressView.isVisible = false
        binding.actionGroup.isVisible = true

        // When secondaryLocale is null, each text has only its device-locale line.
        binding.messageText.text = buildLocalizedText(Locale.getDefault(), secondaryLocale, StringIds.restoreSessionMessage)
        binding.secondaryButton.text = buildLocalizedText(Locale.getDefault(), secondaryLocale, StringIds.restoreSessionSecondaryAction)
        binding.primaryButton.text = buildLocalizedText(Locale.getDefault(), secondaryLocale, StringIds.restoreSessionPrimaryAction)
    }

    // Returns the text in the current locale, followed by its translation into secondaryLocale when they differ.
    private fun buildLocalizedText(primaryLocale: Locale, secondaryLocale: Locale?, stringRes: Int): String {
        val primaryContext = resources

        // A null secondaryLocale falls back to the fragment's own resources, so both lookups match
        // and the result is a single line.
        val secondaryContext = secondaryLocale?.let { createLocalizedResources(requireContext(), it) }
            ?: primaryContext

        val primaryText = primaryContext.getString(stringRes)
        val secondaryText = secondaryContext.getString(stringRes)

        // If the secondary locale has no translation for a string, Android falls back to the
        // default resource, so the texts can match and only one line is shown.
        return if (primaryText != secondaryText) {
            "$primaryText\n$secondaryText"
        } else {
            primaryText
        }
    }

    private fun createLocalizedResources(context: Context, desiredLocale: Locale): Resources {
        var conf = context.resources.configuration
        // The configuration is copied so that setLocale does not change the live configuration of
        // the context passed in.
        conf = Configuration(conf)
        conf.setLocale(desiredLocale)
        val localizedContext = context.createConfigurationContext(conf)
        return localizedContext.resources
    }

    override fun setLocale(secondaryLocale: Locale?) {
        binding.progressView.isVisible = true
        binding.progressView.text = buildLocalizedText(Locale.getDefault(), secondaryLocale, StringIds.restoreSessionProgress)
        binding.actionGroup.isVisible = false
    }

    override fun onStart() {
        super.onStart()
        // Injection runs only when the presenter is not yet set, so later starts reuse the same
        // presenter.
        if (!this::presenter.isInitialized) {
            App.getInstance().injectDependencies()
            AndroidSupportInjection.inject(this)
        }
        this.presenter.startRestoreSession(this)
    }

    override fun onStop() {
        super.onStop()
        // Paired with startRestoreSession in onStart, so restoring starts again each time the
        // fragment becomes started.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondaryButton.setOnClickListener { _ ->
            presenter.onStart()
        }
        binding.primaryButton.setOnClickListener { _ ->
            presenter.onDestroy()
        }
    }

    companion object {
        fun newInstance(): RestoreSessionFragment {
            return RestoreSessionFragment()
        }
    }
}
