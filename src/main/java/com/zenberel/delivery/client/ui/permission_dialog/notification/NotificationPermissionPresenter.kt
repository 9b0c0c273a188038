/*
 * Drives the notification prompt: sets its texts once, records a denial through the repository for
 * the skip path, and closes through the Cicerone router. The caller type decides whether pressing
 * allow also records a denial before the permission request.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification

import android.content.Context
import app.res.StringIds
import cloud.mindbox.mobile_sdk.Mindbox
import strings.StringProvider
import notification.NotificationPermissionRepository
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyPresenter

class NotificationPermissionPresenter(
    private val router: Router,
    private val strings: StringProvider,
    private val permissionProvider: NotificationPermissionRepository,
    private val callerType: CallerType,

    ) : BaseMoxyPresenter<NotificationPermissionView>() {

    /**
     * For MAIN_ACTIVITY a denial is recorded before the request, so even a later grant leaves that
     * mark. Any other caller goes straight to the request.
     */
    fun onAllowClicked() {
        when (callerType) {
            CallerType.MAIN_ACTIVITY -> {
                permissionProvider.markPermissionDenied(callerType)
            }
            else -> { }
        }

        viewState.navigateToSettings()
    }

    /**
     * Skip always records a denial for the current caller before leaving.
     */
    fun onSkipClicked() {
        permissionProvider.markPermissionDenied(callerType)
        closeScreen()
    }

    fun closeScreenAfterReport() {
        closeScreen()
    }

    fun closeScreenAfterDenial() {
        closeScreen()
    }

    /**
     * Mindbox reads the current system permission status from the given context.
     */
    fun enableMindboxPush(context: Context) {
        Mindbox.updateNotificationPermissionStatus(context)
    }

    /**
     * exit leaves the current screen in the router's back stack.
     */
    private fun closeScreen() {
        router.exit()
    }

    /**
     * Moxy calls this once per presenter rather than once per view creation, so the texts are sent
     * through viewState a single time.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(StringIds.error_service_credit_card_decline_button))
        viewState.setMessage(strings.getString(StringIds.error_service_credit_card_decline_title))
        viewState.setAcceptButtonText(strings.getString(StringIds.error_service_credit_card_decline_allow_button_title))
        viewState.setDeclineButtonText(strings.getString(StringIds.request_prepay_payment_methods_paymentcard_btn_allow))
    }
}
