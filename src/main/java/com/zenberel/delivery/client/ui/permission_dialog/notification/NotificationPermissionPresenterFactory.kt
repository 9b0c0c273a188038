/*
 * Builds the presenter from injected dependencies plus the fragment's caller type. Reading
 * callerType needs the fragment arguments, so the fragment must come from newInstance.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification

import di.BaseFactory
import strings.StringProvider
import notification.NotificationPermissionRepository
import com.github.terrakok.cicerone.Router

class NotificationPermissionPresenterFactory : BaseFactory() {
    fun createPresenter(
        fragment: NotificationPermissionFragment,
        strings: StringProvider,
        router: Router,
        permissionProvider: NotificationPermissionRepository

    ): NotificationPermissionPresenter {
        return NotificationPermissionPresenter(
            router = router,
            strings = strings,
            permissionProvider = permissionProvider,
            callerType = fragment.callerType
        )
    }
}
