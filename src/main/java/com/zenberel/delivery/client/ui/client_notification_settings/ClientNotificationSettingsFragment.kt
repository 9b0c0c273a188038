/*
 * Renders the notification settings screen for a Moxy presenter and sends user actions back to it.
 * The presenter sets the title texts, the switch position, the description with an optional
 * clickable edit suffix, the loading progress and errors through the view methods. Switch toggles,
 * back taps and signature edits go to the presenter. The signature editor runs in a bottom panel
 * that is found again by its tag, and closing that panel makes the presenter render again. A flag
 * blocks switch changes made from code, so they never come back as user input.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ClientNotificationSettingsFragmentBinding
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.zenberel.delivery.client.ui.BaseFragment
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import strings.StringProvider
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureView

class ClientNotificationSettingsFragment : BaseFragment(), ClientNotificationSettingsView {

    companion object Factory {
        fun create(): ClientNotificationSettingsFragment {
            return ClientNotificationSettingsFragment()
        }
    }

    @Inject lateinit var presenterProvider: Provider<ClientNotificationSettingsPresenter>
    /**
     * The presenter is obtained through the injected provider, so presenterProvider must be
     * injected before the presenter is first used.
     */
    private val presenter: ClientNotificationSettingsPresenter by moxyPresenter {
        presenterProvider.get()
    }

    @Inject lateinit var resourcesWrapper: StringProvider

    private val binding by viewBinding(ClientNotificationSettingsFragmentBinding::inflate)

    // Set while the switch is changed from code, so the listener does not report it.
    private var ignoreSwitchChanges: Boolean = false
    /**
     * True until the first switch state arrives, so that first state is shown without the toggle
     * animation.
     */
    private var isFirstUpdate = true

    override fun getScreenName() = "client notification settings"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener { presenter.onCloseClicked() }

        // Only user toggles reach the presenter, because setWhitelabelSwitchEnabled raises
        // ignoreSwitchChanges around its own writes.
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            if (!ignoreSwitchChanges) {
                presenter.onSwitchChanged(isChecked)
            }
        }
    }

    override fun backPress() {
        requireActivity().onBackPressed()
    }

    /**
     * The title goes into subtitleView, and the switch description goes into titleView.
     */
    override fun displayTitle(title: CharSequence) {
        binding.subtitleView.text = title
    }

    override fun displaySwitcherDescription(description: CharSequence) {
        binding.titleView.text = description
    }

    /**
     * The chosen signature is sent to onSignatureChosen. Dismissing the panel in any way calls
     * refreshSignatureState, so the switch and the text match senderName again even when nothing
     * was chosen.
     */
    override fun openWhitelabelDialog(whiteLabel: String?) {
        TrivialBottomPanelFlowFragment.newInstance(
            createRootScreen = {
                FragmentScreen {
                    WhiteLabelSignatureFragment.newInstance(
                        WhiteLabelSignatureView.ShowContext.Profile(),
                        whiteLabel
                    ) {
                        presenter.onSignatureChosen(it)
                    }
                }
            },
            onDismissed = {
                presenter.refreshSignatureState()
            },
            heightMode = TrivialBottomPanelFlowFragment.HeightMode.FILL
        ).show(childFragmentManager, "WhiteLabelSignatureFragment")
    }

    override fun closeWhiteLabelDialog() {
        // Does nothing when no panel with this tag is attached.
        findWhiteLabelFragment()?.collapse()
    }

    private fun findWhiteLabelFragment(): TrivialBottomPanelFlowFragment? {
        return childFragmentManager.findFragmentByTag("WhiteLabelSignatureFragment") as? TrivialBottomPanelFlowFragment
    }

    /**
     * Without the flag, writing isChecked would call onSwitchChanged and start a server change for
     * a state the presenter set itself.
     */
    override fun setWhitelabelSwitchEnabled(checked: Boolean) {
        ignoreSwitchChanges = true
        if (isFirstUpdate) {
            binding.switchView.isChecked = checked
            // Snaps the thumb to its final position for the initial state.
            binding.switchView.jumpDrawablesToCurrentState()
            isFirstUpdate = false
        } else {
            binding.switchView.isChecked = checked
        }

        ignoreSwitchChanges = false
    }

    override fun displayWhitelabelDescription(description: CharSequence) {
        binding.actionView.text = description
        // The empty listener replaces an earlier edit listener, so a plain description is not
        // clickable.
        binding.actionView.setOnClickListener { }
    }

    override fun displayEditWhitelabel(edit: CharSequence) {
        // Appends to the text already shown, so displayWhitelabelDescription must run first. For
        // example, with description "Name: Foo" and edit "Edit", start is 10 and end is 14, and
        // only "Edit" is styled.
        val sb = SpannableStringBuilder(binding.actionView.text)
        sb.append(" ")
        val start = sb.length
        sb.append(edit)
        val end = sb.length
        val span = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }

            // The span only paints the link colour. Taps reach the presenter through the view
            // listener set below.
            override fun onClick(widget: View) {
            }
        }
        sb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.actionView.text = sb
        binding.actionView.movementMethod = LinkMovementMethod.getInstance()
        binding.actionView.setOnClickListener { presenter.onSignatureClicked() }
    }

    override fun displayWhitelabelLoadingProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideWhitelabelLoadingProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun displayError(errorMessage: String) {
        // Uses requireView, so it throws if the fragment has no view.
        SnackbarPlus.makeOnView(requireView(), SnackbarPlus.Style.ERROR, errorMessage).show()
    }
}
