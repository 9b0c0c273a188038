/*
 * Creates the email prompt screen for restoring store login and passes the caller's
 * onEmailSelected callback to it unchanged.
 */
package app.navigation

import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptScreen
import com.zenberel.delivery.client.login_ui.store.LoginStoreFactory

class RestoreStoreFlowFactory : LoginStoreFactory {
    override fun create(onEmailSelected: (String) -> Unit): EmailPromptScreen = EmailPromptScreen(onEmailSelected)
}
