package app.navigation

import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptScreen
import com.zenberel.delivery.client.profile_ui.account_delete.AccountDeleteService
import fragment.NetworkRequest2

/**
 * Reuses the SMS code prompt with only a phone number.
 */
class AccountDeleteFlowFactory : AccountDeleteService {
    override fun createDeleteRequest(phone: String): NetworkRequest2 = SmsCodePromptScreen(phone)
}
