/*
 * Supplies the person password-restore flow with its screens: an SMS code prompt for a phone and a
 * client flag, a new-password prompt for a phone, a phone prompt, and an activity screen for
 * leaving the flow. Each call creates a new screen.
 */
package app.navigation

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonRouter
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptScreen
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragmentFactory
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptScreen
import com.zenberel.delivery.client.ui.main.MainActivity
import com.github.terrakok.cicerone.Screen

class RestorePersonFlowFactory : RestorePersonRouter {
    override fun phoneConfirmationScreen(phone: String, isAsClient: Boolean): Screen =
        SmsCodePromptScreen(phone, isAsClient)

    override fun passwordScreen(phone: String): Screen = NewPasswordPromptScreen(phone)

    override fun newPasswordScreen(): Screen = PhonePromptFragmentFactory()

    /**
     * Uses MainActivity's root intent, built from the Context the navigator supplies.
     */
    override fun backNavigation(): ActivityScreen = ActivityScreen {
        MainActivity.createRootIntent(it)
    }
}
