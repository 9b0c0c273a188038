/*
 * Builds the presenter for one notification-center tab from the page fragment's arguments and its
 * parent fragment. It links the tab's empty or non-empty state to the parent presenter's
 * onPageShown and onPageHidden callbacks.
 */
package ru.mibetec.client.ui.notification_center.page

import clipboard.ClipboardProvider
import currency.input.CurrencyFormatProvider
import strings.StringProvider
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.client.model.notification_center.NotificationCenterInteractor
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment

/**
 * Presentation-зависимости для списка вкладки центра уведомлений.
 */
class NotificationCenterPagePresentationModule {

    fun notificationCenterPagePresenter(
        notificationCenterProvider: NotificationCenterInteractor,
        strings: StringProvider,
        fragment: NotificationCenterPageFragment,
        clipboardProvider: ClipboardProvider,
        dateFormatter: DateFormatterContract,
        currencyFormatProvider: CurrencyFormatProvider,
    ): NotificationCenterPagePresenter {
        // Both arguments must be present under these exact keys and with these types. A missing
        // key or a different type makes the cast throw, and requireArguments throws if the
        // fragment has no arguments.
        val category = fragment.requireArguments().get(
            "category"
        ) as NotificationCategory
        val unreadExists = fragment.requireArguments().get(
            "unreadExists"
        ) as Boolean

        // The page fragment must be hosted inside a NotificationCenterFragment, or this cast
        // fails.
        val parentFragment = fragment.parentFragment as NotificationCenterFragment
        val parentPresenter = parentFragment.presenter

        return NotificationCenterPagePresenter(
            notificationCenterProvider = notificationCenterProvider,
            strings = strings,
            category = category,
            unreadExists = unreadExists,
            clipboardProvider = clipboardProvider,
            dateFormatter = dateFormatter,
            onEmptyMessageDisplayedListener = parentPresenter::onPageShown,
            onEmptyMessageHiddenListener = parentPresenter::onPageHidden,
            currencyFormatProvider = currencyFormatProvider,
        )
    }
}
