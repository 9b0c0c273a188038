/*
 * Builds a NotificationDetailsPresenter from injected collaborators plus the notification id that
 * the details fragment carries in its argument bundle under "notificationId". The other
 * dependencies are passed through unchanged.
 */
package ru.mibetec.client.ui.notification_center.details

import currency.input.CurrencyFormatProvider
import clipboard.ClipboardProvider
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.client.model.notification_center.NotificationCenterInteractor
import strings.StringProvider

class NotificationDetailsPresenterFactory {
    fun createPresenter(
        notificationCenterProvider: NotificationCenterInteractor,
        strings: StringProvider,
        fragment: NotificationDetailsFragment,
        clipboardProvider: ClipboardProvider,
        dateFormatter: DateFormatterContract,
        currencyFormatProvider: CurrencyFormatProvider
    ): NotificationDetailsPresenter {
        // requireArguments throws if the fragment has no arguments. A missing key yields Bundle's
        // default long, 0.
        val notificationId = fragment.requireArguments().getLong("notificationId")
        // The arguments are ordered to match the presenter's constructor, which takes strings
        // before the interactor, unlike this method's parameter list.
        return NotificationDetailsPresenter(
            strings,
            notificationCenterProvider,
            notificationId,
            clipboardProvider,
            dateFormatter,
            currencyFormatProvider
        )
    }
}
