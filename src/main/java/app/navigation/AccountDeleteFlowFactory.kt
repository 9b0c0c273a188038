/*
 * Answers the account-deletion feature's delete request by building an SMS code prompt screen for
 * the given phone number.
 */
package app.navigation

import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptScreen
import com.zenberel.delivery.client.profile_ui.account_delete.AccountDeleteService
import com.github.terrakok.cicerone.Screen

class AccountDeleteFlowFactory : AccountDeleteService {
    override fun createDeleteRequest(phone: String): Screen = SmsCodePromptScreen(phone)
}
