/*
 * Loads one notification by id and renders it in a details view, then answers that view's clicks.
 * The load runs on the IO scheduler, and the loading indicator is driven by show and hide
 * callbacks given to DelayedProgressMaybeTransformer. A successful result is kept in a field and
 * passed to showNotification. The promocode click handlers read that field, so they do nothing
 * until a load has succeeded. A failed load is only logged.
 */
package ru.mibetec.client.ui.notification_center.details

import rx.Schedulers
import currency.input.CurrencyFormatProvider
import app.logging.logError
import clipboard.ClipboardProvider
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.DelayedProgressMaybeTransformer
import ru.mibetec.client.model.notification_center.NotificationCenterInteractor
import ru.mibetec.client.model.notification_center.local.Notification
import ru.mibetec.client.ui.notification_center.NotificationCenterStringIds
import ru.mibetec.client.ui.notification_center.formatCode
import ru.mibetec.client.ui.notification_center.formatDate
import ru.mibetec.client.ui.notification_center.formatDiscount
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.NotificationPromocodeApplied
import strings.StringProvider

class NotificationDetailsPresenter(
    private val strings: StringProvider,
    private val notificationCenterProvider: NotificationCenterInteractor,
    private val notificationId: Long,
    private val clipboardProvider: ClipboardProvider,
    private val dateFormatter: DateFormatterContract,
    private val currencyFormatProvider: CurrencyFormatProvider
) : BaseMvpPresenter<NotificationDetailsView>() {

    private var notification: Notification? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Both action groups start hidden, so no button appears before data arrives;
        // showNotification later reveals one of them.
        viewState.hideCloseButton()
        viewState.hidePromocodeButtons()
        notificationCenterProvider.loadNotification(notificationId, false)
            .subscribeOn(Schedulers.io())
            .compose(DelayedProgressMaybeTransformer(
                { viewState.showLoading() },
                { viewState.hideLoading() }
            ))
            .subscribe({
                // The result is cached for onCopyPromocodeClick and onUsePromocodeClick, which
                // have no other source for the promocode.
                notification = it
                showNotification(it)
            }, {
                // Errors go only to the log; no error text is pushed to the view here.
                logError(it) { "Failed to get notification" }
            })
    }

    /**
     * Each optional part either shows or hides its widget, so no earlier value is left on screen.
     * For example, a null imageUrl calls hideImage instead of loadImage.
     */
    fun showNotification(notification: Notification) {
        notification.imageUrl?.let {
            viewState.loadImage(it)
        } ?: run {
            viewState.hideImage()
        }
        // A null result from formatDiscount selects hideDiscount; formatCode and formatDate below
        // follow the same rule.
        notification.formatDiscount(strings, currencyFormatProvider)
            ?.let {
                viewState.showDiscount(it)
            } ?: run {
            viewState.hideDiscount()
        }
        notification.formatCode(strings)?.let {
            viewState.showPromoCode(it)
        } ?: run {
            viewState.hidePromoCode()
        }
        notification.formatDate(strings, dateFormatter)
            ?.let {
                viewState.showExpiration(it)
            } ?: run {
            viewState.hideExpiration()
        }
        viewState.setTitle(notification.title)
        viewState.setBody(notification.body)
        // A promocode shows the promocode buttons and hides the close button. With no promocode,
        // the promocode buttons are hidden and the close button is shown, so one of the two groups
        // is visible.
        notification.promocode?.let {
            viewState.showPromocodeButtons(strings.getString(NotificationCenterStringIds.retryText))
            viewState.hideCloseButton()
        } ?: run {
            viewState.hidePromocodeButtons()
            viewState.showCloseButton(strings.getString(NotificationCenterStringIds.noConnectionText))
        }
    }

    fun onBackClick() {
        viewState.collapse()
    }

    fun onCloseClick() {
        viewState.collapse()
    }

    fun onOkClick() {
        viewState.collapse()
    }

    fun onLinkClick(link: String) {
        viewState.openLink(link)
    }

    fun onHelpClick() {
        viewState.showError(strings.getString(NotificationCenterStringIds.actionText))
    }

    fun onDismissClick() {
        viewState.dismiss()
    }

    fun onCopyPromocodeClick() {
        // Nothing is copied and no message is shown unless a notification is loaded, it has a
        // promocode, and that promocode has a non-null value.
        notification?.promocode?.value?.let {
            clipboardProvider.copy(it)
            viewState.showMessage(strings.getString(NotificationCenterStringIds.closeText))
        }
    }

    fun onUsePromocodeClick() {
        notification?.promocode?.let {
            viewState.openOrderFormWithPromocode(it.orderFormType, it.value)
            // The analytics event is sent after the order form is requested and carries the
            // promocode value and the cached notification's id.
            Analytics.track(NotificationPromocodeApplied(it.value, notification!!.id))
        }
    }
}
