/*
 * Drives the password-restore flow: it picks the first inner screen, moves between screens through
 * the inner router, and reports a ScreenFactoryContract.Result through onComplete before exiting.
 * It implements the phone, SMS-code and new-password step interfaces, so those screens call it
 * directly. The phone starts as the value passed in and is replaced when a phone is confirmed.
 * Several handlers force it non-null, so they must run only after a phone is known.
 */
package com.zenberel.delivery.client.login_ui.restore.person

import com.zenberel.delivery.client.login_ui.person.ScreenFactoryContract
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptRouter
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptRouter
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptActions
import com.github.terrakok.cicerone.Router
import moxy.MvpView
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.client.model.auth.AuthProviderContract

class RestorePersonPasswordFlowPresenter(
        innerRouter: Router,
        private val initialPhone: String?,
        private val isLogin: Boolean,
        private val screenFactoryContract: RestorePersonRouter,
        private val onComplete: (ScreenFactoryContract.Result) -> Unit,
        private val authProvider: AuthProviderContract
) : BaseMoxyFlowPresenter<MvpView>(innerRouter),
    PhonePromptRouter,
    SmsCodePromptActions,
    NewPasswordPromptRouter {

    /**
     * Mutable copy of the phone: onPhoneConfirmed updates it, and the result handlers and sendCode
     * read it.
     */
    private var phone = initialPhone

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A blank phone such as "  " counts as missing and opens the new-password screen instead
        // of phone confirmation.
        if (!initialPhone.isNullOrBlank()) {
            innerRouter.newRootScreen(screenFactoryContract.phoneConfirmationScreen(initialPhone, isLogin))
        } else {
            innerRouter.newRootScreen(screenFactoryContract.newPasswordScreen())
        }
    }

    override fun onRetryClicked() {
        innerRouter.navigateTo(screenFactoryContract.passwordScreen(phone!!))
    }

    override fun onPhoneConfirmed(phone: String) {
        this.phone = phone
        innerRouter.navigateTo(screenFactoryContract.phoneConfirmationScreen(phone, false))
    }

    override fun onResendClicked() {
        // backTo(null) returns the inner stack to its root before the back-navigation screen is
        // pushed.
        innerRouter.backTo(null)
        innerRouter.navigateTo(screenFactoryContract.backNavigation())
    }

    override fun onCodeEntered(phone: String) {
        // The phone parameter is not used; only NavigateToRegistration is reported.
        onComplete(ScreenFactoryContract.Result.NavigateToRegistration)
        innerRouter.exit()
    }

    override fun onFinished() {
        onComplete(ScreenFactoryContract.Result.PhoneConfirmed(phone!!))
        innerRouter.exit()
    }

    override fun isNetworkError(throwable: Throwable): Boolean {
        return false
    }

    override fun navigateBack() {
        onComplete(ScreenFactoryContract.Result.Cancelled)
        innerRouter.exit()
    }

    /**
     * Back and close both report the phone entered so far rather than Cancelled, or Cancelled
     * when no phone is known yet.
     */
    override fun onBack() {
        onComplete(phone?.let { ScreenFactoryContract.Result.PhoneEntered(it) } ?: ScreenFactoryContract.Result.Cancelled)
        innerRouter.exit()
    }

    override fun onCloseClicked() {
        onComplete(phone?.let { ScreenFactoryContract.Result.PhoneEntered(it) } ?: ScreenFactoryContract.Result.Cancelled)
        innerRouter.exit()
    }

    override fun sendCode(code: String): io.reactivex.Completable =
        authProvider.verifySmsCode(phone!!, code)
}
