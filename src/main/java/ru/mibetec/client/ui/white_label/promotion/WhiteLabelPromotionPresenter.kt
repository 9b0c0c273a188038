/*
 * Fills the promotion view with localized texts and turns button actions into events for the
 * listener. On the first view attach it pushes seven strings into the view state, then logs an
 * analytics event and marks the promotion as shown in the config. Moxy calls onFirstViewAttach
 * once per presenter, so recreating the view repeats neither the event nor the mark.
 */
package ru.mibetec.client.ui.white_label.promotion

import strings.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.model.white_label.WhiteLabelConfig
import ru.mibetec.client.ui.white_label.WhiteLabelStringResources
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.WhiteLabelThankYouPopupShownEvent

class WhiteLabelPromotionPresenter(
    private val strings: StringProvider,
    private val whitelabelProvider: WhiteLabelConfig,
    private val listener: (event: Any) -> Unit
) : BaseMoxyPresenter<WhiteLabelPromotionView>() {

    /**
     * Each call sends a new event object, and the listener takes Any, so it must check the type
     * itself.
     */
    fun onPrimaryAction() {
        listener(WhiteLabelPromotionEvent.PrimaryAction())
    }

    fun onSecondaryAction() {
        listener(WhiteLabelPromotionEvent.SecondaryAction())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.apply {
            setExampleCaption(strings.getString(WhiteLabelStringResources.EXAMPLE_CAPTION))
            setExampleTitle(strings.getString(WhiteLabelStringResources.EXAMPLE_TITLE))
            setExampleMessage(strings.getString(WhiteLabelStringResources.EXAMPLE_MESSAGE))
            setTitle(strings.getString(WhiteLabelStringResources.TITLE))
            setText(strings.getString(WhiteLabelStringResources.TEXT))
            setOkButtonText(strings.getString(WhiteLabelStringResources.OK_BUTTON))
            setCancelButtonText(strings.getString(WhiteLabelStringResources.CANCEL_BUTTON))
        }
        Analytics.trackEvent(WhiteLabelThankYouPopupShownEvent())
        whitelabelProvider.markPromotionShown()
    }
}
