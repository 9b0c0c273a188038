/*
 * Builds the screens the person-login flow opens: password restore as a fragment flow factory and
 * registration as an activity. Both forward the optional phone number unchanged, null included.
 */
package app.navigation

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.zenberel.delivery.client.login_ui.person.ScreenFactoryContract
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragmentFactory
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity
import com.github.terrakok.cicerone.Screen

class PersonLoginFlowFactory : ScreenFactoryContract {
    /**
     * onComplete is handed to the restore flow, which reports how it ended as a
     * ScreenFactoryContract.Result.
     */
    override fun createRestorePasswordScreen(
        phone: String?, isEmailUser: Boolean, onComplete: (ScreenFactoryContract.Result) -> Unit
    ): Screen =
        RestorePersonPasswordFlowFragmentFactory(phone, isEmailUser, onComplete)

    /**
     * fromLogin is always true here and the phone goes in as initialPhone; the Intent is only
     * created once the navigator supplies a Context.
     */
    override fun createRegistrationScreen(phone: String?): ActivityScreen = ActivityScreen {
        RegistrationActivity.createIntent(it, initialPhone = phone, fromLogin = true)
    }
}
