package app.navigation

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.zenberel.delivery.client.login_ui.person.ScreenFactoryContract
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragmentFactory
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity
import fragment.NetworkRequest2

/**
 * Login routes. phone may be null on both paths and is forwarded unchanged.
 */
class PersonLoginFlowFactory : ScreenFactoryContract {
    /**
     * onComplete is handed to the restore flow, which is expected to report the result as a
     * Boolean.
     */
    override fun createRestorePasswordScreen(
        phone: String?, isEmailUser: Boolean, onComplete: (Boolean) -> Unit
    ): NetworkRequest2 =
        RestorePersonPasswordFlowFragmentFactory(phone, isEmailUser, onComplete)

    override fun createRegistrationScreen(phone: String?): ActivityScreen = ActivityScreen {
        // Always registers as a client (isClient = true).
        RegistrationActivity.createIntent(it, phone = phone, isClient = true)
    }
}
