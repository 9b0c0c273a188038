/*
 * Decides what the migration popup shows and what each button, drag or back press does, based on
 * the phase of the MigrationPopup it was built with. attach fills the view with the logo, title,
 * message and phase-specific buttons, then tracks a showed event with the provider's impression
 * count. detach drops the view, so later callbacks reach only the navigator. The handlers either
 * open the store through the optional navigator, or mark the popup displayed, track a close event
 * and close both the navigator and the dialog.
 */
package ru.mibetec.ui.migration_popup

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import androidx.core.content.ContextCompat
import core.AppContextHolder
import mvp.PhoneNumberBaseView
import strings.StringProvider
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.MigrationPopupAnnouncedShowedEvent
import ru.mibetec.model.analytics.events.MigrationPopupAvailableDownloadTappedEvent
import ru.mibetec.model.analytics.events.MigrationPopupAvailableShowedEvent
import ru.mibetec.model.analytics.events.MigrationPopupClosed
import ru.mibetec.model.analytics.events.MigrationPopupClosedEvent
import ru.mibetec.model.analytics.events.MigrationPopupEvents
import ru.mibetec.model.analytics.events.MigrationPopupRequiredChatTappedEvent
import ru.mibetec.model.analytics.events.MigrationPopupRequiredDownloadTapped
import ru.mibetec.model.analytics.events.MigrationPopupRequiredShowed
import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase
import ru.mibetec.model.migration_popup.MigrationPopupProvider
import ru.mibetec.model.migration_popup.local.MigrationPopup

class MigrationPopupPresenter(
    private val migrationPopup: MigrationPopup,
    private val migrationPopupProvider: MigrationPopupProvider,
    private val strings: StringProvider
) : PhoneNumberBaseView<MigrationPopupView> {

    // Colours the whole HTML text with the accent colour, recolours its links and keeps the first link's URL
    private class HtmlMessage(htmlText: String) {
        val text: CharSequence
        val url: String

        /**
         * Example: for '<a href="x">Chat</a> us', text becomes 'Chat us' with an accent span over
         * all of it and a text-colour span over 'Chat', which is no longer clickable, and url
         * becomes x.
         */
        init {
            val spanned = SpannableString(Html.fromHtml(htmlText))
            val accent = ContextCompat.getColor(AppContextHolder.context, MigrationPopupColorIds.colorAccent)
            spanned.setSpan(ForegroundColorSpan(accent), 0, spanned.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val text = ContextCompat.getColor(AppContextHolder.context, MigrationPopupColorIds.colorText)

            // The array is taken before the spans are removed, so it still holds every URLSpan and
            // the first span's URL can still be read below.
            val urlSpans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
            for (urlSpan in urlSpans) {
                val start = spanned.getSpanStart(urlSpan)
                val end = spanned.getSpanEnd(urlSpan)
                spanned.removeSpan(urlSpan)
                spanned.setSpan(ForegroundColorSpan(text), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            this.text = spanned

            // With no link in the HTML, a fixed in-app path is used instead; it contains
            // "app-links", so onSecondaryClick routes it to openUrl.
            this.url = urlSpans.firstOrNull()?.url ?: "/app-links/chat"
        }
    }

    /**
     * Built on first use, which happens only in the REQUIRED phase, so the other phases never read
     * this string.
     */
    private val negativeRequiredButton: HtmlMessage by lazy {
        HtmlMessage(strings.getString(MigrationPopupStringIds.stringCancel))
    }

    private var view: MigrationPopupView? = null
    private var listener: MigrationPopupNavigator? = null

    fun setListener(migrationPopupListener: MigrationPopupNavigator) {
        listener = migrationPopupListener
    }

    override fun attach(view: MigrationPopupView) {
        this.view = view

        view.showMessage(migrationPopup.logoUrl)
        val phase = migrationPopup.phase

        // Values carried by the popup take precedence; the phase's default resources are used only
        // when those values are null.
        val title = migrationPopup.title ?: strings.getString(phase.titleRes())
        val message = migrationPopup.message ?: strings.getString(phase.descriptionRes())
        view.showDialog(title, message)

        // The primary button is shown in ANNOUNCED, AVAILABLE and REQUIRED. The secondary button
        // is hidden in ANNOUNCED and shows the skip title in AVAILABLE; in REQUIRED it is shown
        // only when the cancel HTML text is non-blank. HIDDEN gets only the logo, title and
        // message.
        when (phase) {
            MigrationPopupPhase.ANNOUNCED -> {
                Analytics.trackEvent(MigrationPopupAnnouncedShowedEvent(migrationPopupProvider.getImpressionsCount(migrationPopup.phase)))
                val buttonText = strings.getString(MigrationPopupStringIds.stringTitle)
                view.showButtonText(buttonText)
                view.showContent()
            }
            MigrationPopupPhase.AVAILABLE -> {
                Analytics.trackEvent(MigrationPopupAvailableShowedEvent(migrationPopupProvider.getImpressionsCount(migrationPopup.phase)))
                val buttonText = migrationPopup.downloadButtonTitle ?: strings.getString(MigrationPopupStringIds.stringClose)
                view.showButtonText(buttonText)
                val title = migrationPopup.skipButtonTitle ?: strings.getString(MigrationPopupStringIds.stringError)
                view.showTitle(title)
            }
            MigrationPopupPhase.REQUIRED -> {
                view.showProgress()
                Analytics.trackEvent(MigrationPopupRequiredShowed(migrationPopupProvider.getImpressionsCount(migrationPopup.phase)))
                val buttonText = migrationPopup.downloadButtonTitle ?: strings.getString(MigrationPopupStringIds.stringLater)
                view.showButtonText(buttonText)
                if (negativeRequiredButton.text.isBlank()) {
                    view.showContent()
                } else {
                    view.showTitle(negativeRequiredButton.text)
                }
            }
            else -> Unit
        }
    }

    override fun detach() {
        this.view = null
    }

    /**
     * Only ANNOUNCED closes the popup here; AVAILABLE and REQUIRED open the store for the new
     * package and leave the popup open.
     */
    fun onPrimaryClick() {
        when (migrationPopup.phase) {
            MigrationPopupPhase.ANNOUNCED -> dismissByButton()
            MigrationPopupPhase.AVAILABLE -> {
                Analytics.trackEvent(MigrationPopupAvailableDownloadTappedEvent(migrationPopupProvider.getImpressionsCount(migrationPopup.phase)))
                listener?.openStore(migrationPopup.newAppPackageName)
            }
            MigrationPopupPhase.REQUIRED -> {
                Analytics.trackEvent(MigrationPopupRequiredDownloadTapped(migrationPopupProvider.getImpressionsCount(migrationPopup.phase)))
                listener?.openStore(migrationPopup.newAppPackageName)
            }
            else -> Unit
        }
    }

    /**
     * In REQUIRED the secondary button follows the link taken from the cancel HTML instead of
     * closing the popup; every other phase closes it.
     */
    fun onSecondaryClick() {
        when(migrationPopup.phase) {
            MigrationPopupPhase.REQUIRED -> {
                Analytics.trackEvent(MigrationPopupRequiredChatTappedEvent(migrationPopupProvider.getImpressionsCount(migrationPopup.phase)))
                val url = negativeRequiredButton.url
                // In-app links are handled separately from other URLs
                if (url.contains("app-links")) {
                    listener?.openUrl(url)
                } else {
                    listener?.showError(url)
                }
            }
            else -> dismissByButton()
        }
    }

    /**
     * A DRAG close event is tracked only when hidden is true and the phase is ANNOUNCED or
     * AVAILABLE. The popup is marked displayed and closed in every case.
     */
    fun dismissByDrag(hidden: Boolean) {
        if (hidden) {
            when (migrationPopup.phase) {
                MigrationPopupPhase.ANNOUNCED -> Analytics.trackEvent(MigrationPopupClosed(
                    migrationPopupProvider.getImpressionsCount(
                        migrationPopup.phase
                    ),
                    MigrationPopupEvents.DismissType.DRAG
                ))
                MigrationPopupPhase.AVAILABLE -> Analytics.trackEvent(MigrationPopupClosedEvent(
                    migrationPopupProvider.getImpressionsCount(
                        migrationPopup.phase
                    ),
                    MigrationPopupEvents.DismissType.DRAG
                ))
                else -> Unit
            }
        }
        migrationPopupProvider.markDisplayed(migrationPopup)
        listener?.close()
        // This is skipped if the view was detached, for example when a drag callback arrives after
        // onStop.
        view?.hideProgress()
    }

    private fun dismissByButton() {
        // The popup is marked displayed before the close event reads the impression count, whereas
        // dismissByDrag reads the count first.
        migrationPopupProvider.markDisplayed(migrationPopup)
        when(migrationPopup.phase) {
            MigrationPopupPhase.ANNOUNCED ->  Analytics.trackEvent(MigrationPopupClosed(migrationPopupProvider.getImpressionsCount(migrationPopup.phase),
                MigrationPopupEvents.DismissType.BUTTON))
            MigrationPopupPhase.AVAILABLE -> Analytics.trackEvent(MigrationPopupClosedEvent(migrationPopupProvider.getImpressionsCount(migrationPopup.phase), MigrationPopupEvents.DismissType.BUTTON))
            else -> Unit
        }
        listener?.close()
        view!!.hideProgress()
    }


    /**
     * Outside REQUIRED, a back press only dismisses the dialog, without marking the popup
     * displayed or tracking a close event; in REQUIRED it ends the activity's task through
     * finishView.
     */
    fun onBackPressed() {
        if (migrationPopup.phase != MigrationPopupPhase.REQUIRED) view?.hideProgress() else view?.finishView()
    }
}
