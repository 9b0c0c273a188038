/*
 * Drives account deletion through the SMS-code prompt callbacks. On first attach it replaces the
 * flow's root with the delete-request screen for the stored user's phone. sendCode passes the
 * entered code to authProvider.deleteAccount, and isNetworkError shows the error text. Retry logs
 * out, exits the flow and then shows the success message.
 */
package com.zenberel.delivery.client.profile_ui.account_delete

import app.logging.logError
import app.res.StringIds
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptActions
import io.reactivex.Completable
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.client.model.auth.AuthProviderContract
import com.github.terrakok.cicerone.Router
import strings.StringProvider

class DeleteAccountFlowPresenter(
    innerRouter: Router,
    private val strings: StringProvider,
    screenFactoryContract: AccountDeleteService,
    private val authProvider: AuthProviderContract
) : BaseMoxyFlowPresenter<DeleteAccountFlowView>(innerRouter),
    SmsCodePromptActions {

    private val screenFactory = screenFactoryContract

    override fun onCloseClicked() {
        innerRouter.exit()
    }

    /**
     * The subscription is disposed when the presenter is destroyed; a failed logout is only
     * logged, and the view is not told.
     */
    override fun onRetryClicked() {
        authProvider.logout()
            .subscribe(
                {
                    innerRouter.exit()
                    viewState.showSuccessMessage(strings.getString(StringIds.account_delete_success))
                },
                { throwable -> logError(throwable) { "Failed to delete account" } }
            )
            .addDestroyDisposable()
    }

    override fun onResendClicked() = Unit

    override fun onCodeEntered(phone: String) = Unit

    /**
     * Any throwable counts as handled: the same error text is shown and true is returned whatever
     * its type.
     */
    override fun isNetworkError(throwable: Throwable): Boolean {
        viewState.showError(strings.getString(StringIds.account_delete_error))
        return true
    }

    override fun sendCode(code: String): Completable {
        return authProvider.deleteAccount(code)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // phone!! throws if the local user has no phone, so this flow needs a user with a stored
        // number.
        innerRouter.replaceScreen(screenFactory.createDeleteRequest(authProvider.getLocalUser().phone!!))
    }
}
