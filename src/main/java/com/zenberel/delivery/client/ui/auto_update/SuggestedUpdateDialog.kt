/*
 * Bottom panel offering an optional update, built from a single card with a title, a subtitle and
 * an action button. It logs a SUGGESTED shown event when the dialog is created and a tapped event
 * when the button is pressed. The tap itself only runs the onUpdateClicked callback. Closing the
 * panel is left to the caller, which does it by setting accepted to true.
 */
package com.zenberel.delivery.client.ui.auto_update

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenberel.delivery.client.R
import app.ui.binding.ButtonCardBinding
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider
import buildinfo.AppConfig
import ru.mibetec.base.ui.bottom_panel.BottomPanelDialog
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AppUpdateEvents.PopupType
import ru.mibetec.model.analytics.events.PopupShown
import ru.mibetec.model.analytics.events.PopupUpdateTapped
import strings.StringProvider

class SuggestedUpdateDialog(
    context: Context,
    private val strings: StringProvider,
    private val autoUpdateProvider: AutoUpdateProvider,
    private val onUpdateClicked: () -> Unit,
) : BottomPanelDialog(context) {

    /** Set once the update was accepted; the panel then slides away and the dialog is dismissed. */
    var accepted: Boolean = false
        set(value) {
            // The value is stored first; only true triggers hidePanel(true), while setting false
            // just records it and does not bring the panel back.
            field = value
            if (value) hidePanel(true)
        }

    private fun getAppVersionLabel(): String {
        return "${AppConfig.versionName}:${AppConfig.buildNumber}"
    }

    private fun trackSuggestedPopupShown() {
        val event = PopupShown(
            popupType = PopupType.SUGGESTED,
            currentVersion = getAppVersionLabel(),
            availableVersion = autoUpdateProvider.versionKey,
        )
        Analytics.track(event)
    }

    private fun trackSuggestedUpdateClicked() {
        val event = PopupUpdateTapped(
            popupType = PopupType.SUGGESTED,
            currentVersion = getAppVersionLabel(),
            availableVersion = autoUpdateProvider.versionKey,
        )
        Analytics.track(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackSuggestedPopupShown()
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // The card is inflated from the dialog's context without a parent and then wrapped in a
        // vertical LinearLayout, which becomes the panel's content.
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL

        val binding = ButtonCardBinding.inflate(LayoutInflater.from(context))

        binding.subtitleText.text = strings.getString(R.string.suggested_update_subtitle)
        binding.titleText.text = strings.getString(R.string.suggested_update_title)
        binding.actionButton.text = strings.getString(R.string.suggested_update_button)

        binding.actionButton.setOnClickListener(::onUpdateButtonClick)

        root.addView(binding.root)

        return root
    }

    /**
     * The tap is logged before the callback runs, so the event is recorded even if the callback
     * dismisses the dialog or throws.
     */
    private fun onUpdateButtonClick(view: View) {
        trackSuggestedUpdateClicked()

        onUpdateClicked()
    }
}
