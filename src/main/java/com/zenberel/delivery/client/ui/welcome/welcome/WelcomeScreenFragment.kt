/*
 * Shows the welcome screen, with a title, a message that has the country icon inline, and a
 * continue button, all in the chosen country's locale rather than the device locale. Clicks go to
 * the presenter. The presenter calls back through the view methods to render texts, toggle
 * loading, open country selection or move to the main activity. onStart binds the presenter and
 * onStop detaches it, so presenter callbacks only reach a started fragment. Country selection runs
 * as a target fragment with request code 1, and its result comes back through onActivityResult.
 */
package com.zenberel.delivery.client.ui.welcome.welcome

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.databinding.WelcomeFragmentBinding
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.select_country.SelectCountryFragment
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.viewBinding

/**
 * Приветственный экран
 */
class WelcomeScreenFragment : BaseFragment(), WelcomeScreenView {

    companion object {
        fun createFragment(): WelcomeScreenFragment {
            val result = WelcomeScreenFragment()

            return result
        }
    }

    /**
     * Being lateinit, it must be set before onStart uses it; proceedToNextScreen re-runs
     * injection, which can assign a new instance.
     */
    @Inject
    lateinit var presenter: WelcomeScreenActions

    override fun getScreenName() = "welcome_screen"

    //region View lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        // Returns the root of the delegate-created binding; container and saved state are unused.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap anywhere on the content area opens country selection; only the button continues.
        binding.contentLayout.setOnClickListener(this::onSelectCountryClick)
        binding.primaryButton.setOnClickListener(this::onContinueClick)
    }

    override fun onStart() {
        super.onStart()
        // Re-renders the country texts on every start and may resume an initialization cut short
        // by onStop.
        presenter.onViewStart(this)
    }

    override fun onStop() {
        super.onStop()
        // Clears the view reference and running subscriptions; the next onStart rebinds.
        presenter.detachView()
    }
    //endregion

    //region Binding

    private val binding by viewBinding(WelcomeFragmentBinding::inflate)

    //endregion

    //region Click listeners

    private fun onSelectCountryClick(view: View) {
        presenter.onSelectCountryClick()
    }

    private fun onContinueClick(view: View) {
        presenter.onContinueClick()
    }

    //region Mvp View methods

    override fun openCountrySelection() {
        val fragment = SelectCountryFragment.newInstance(true)
        // Request code 1 must match the check in onActivityResult, or the chosen country is
        // ignored.
        fragment.setTargetFragment(this, 1)
        val host = baseActivity
        host.showFragmentWithAppBar(fragment, true, false, true)
    }

    override fun proceedToNextScreen() {
        // Rebuilds the app graph after a non-default country was confirmed, then re-injects this
        // fragment, so attachView, which starts initialization, goes to the freshly injected
        // presenter.
        App.getInstance().injectDependencies()
        AndroidSupportInjection.inject(this)
        presenter.attachView(this)
    }

    override fun navigateToMain() {
        requireContext().startActivity(MainActivity.createRootIntent(requireContext()))
        // Finishing the host leaves MainActivity as the only screen, so back does not return here.
        requireActivity().finish()
    }

    override fun showLoading(isLoading: Boolean) {
        // Progress bar and button are never visible together, so the user cannot continue twice
        // during loading.
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.primaryButton.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    override fun showSubtitle(textId: Int, selectedCountry: Country) {
        // This one fills the continue button's text.
        binding.primaryButton.text = requireContext().getLocalizedResources(selectedCountry.systemLocale).getString(textId)
    }

    override fun showTitle(textId: Int, selectedCountry: Country) {
        // This one fills subtitleView.
        binding.subtitleView.text = requireContext().getLocalizedResources(selectedCountry.systemLocale).getString(textId)
    }

    override fun showTextWithIcon(textId: Int, iconId: Int, selectedCountry: Country) {
        val localizedResources = requireContext().getLocalizedResources(selectedCountry.systemLocale)
        // The template gets two arguments: the "[ICON]" marker and the local country name; each
        // localized welcome string must use the first so the marker appears.
        val text = localizedResources.getString(textId, "[ICON]", selectedCountry.countryNameLocal)
        val spannableStringBuilder = SpannableStringBuilder(text)

        // Метка [ICON] в тексте заменяется иконкой
        val icon = ContextCompat.getDrawable(requireContext(), iconId)!!
        // Without bounds an ImageSpan drawable has zero size; 16dp is converted to pixels for the
        // current density.
        icon.setBounds(0, 0, 16.dpToPx(), 16.dpToPx())
        val index = text.indexOf("[ICON]")
        // The span covers exactly the 6 marker characters; for "Flag [ICON] X" index is 5, so the
        // span runs 5 to 11.
        spannableStringBuilder.setSpan(ImageSpan(icon, DynamicDrawableSpan.ALIGN_BASELINE), index, index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.messageView.text = spannableStringBuilder

    }

    //endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results leave the selection unchanged; the extra must hold a
        // serialized Country.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val country = data!!.getSerializableExtra("COUNTRY")
            // The presenter only stores the country; the texts refresh in bindView on the next
            // start.
            presenter.onCountrySelected(country!! as Country)
        }
    }

    private fun Context.getLocalizedResources(desiredLocale: Locale): Resources {
        var conf = this.resources.configuration
        // Copies the configuration so the context's own configuration is not changed by setLocale.
        conf = Configuration(conf)
        conf.setLocale(desiredLocale)
        val localizedContext = this.createConfigurationContext(conf)
        return localizedContext.resources
    }
}
