/*
 * Builds a NotificationCenterPresenter from injected dependencies and the fragment's arguments. It
 * reads "notificationId" and "categoryId" with safe casts, so a missing key or a value of another
 * type becomes null.
 */
package ru.mibetec.client.ui.notification_center

import strings.StringProvider
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.notification_center.NotificationCenterInteractor

internal class NotificationCenterPresenterFactory {

    fun createPresenter(
        notificationCenterProvider: NotificationCenterInteractor,
        strings: StringProvider,
        fragment: NotificationCenterFragment,
        authProvider: AuthProviderContract
    ): NotificationCenterPresenter {
        // requireArguments throws if the fragment has no arguments bundle.
        return NotificationCenterPresenter(
            notificationCenterProvider = notificationCenterProvider,
            initialNotificationId = fragment.requireArguments().get("notificationId") as? Long,
            initialCategoryId = fragment.requireArguments().get("categoryId") as? String,
            strings = strings,
            authProvider = authProvider,
        )
    }
}
