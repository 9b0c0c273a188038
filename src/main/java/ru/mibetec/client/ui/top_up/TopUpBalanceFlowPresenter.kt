/*
 * Drives navigation inside the top-up flow through an inner Cicerone router, reacting to callbacks
 * from the flow's child screens. On first attach it picks the opening screen from the server
 * config and the current user's email. Later callbacks push a URL or payment screen, replace the
 * current screen or step back. onStop records an analytics event, starts a refresh of the current
 * user and then tells the view to exit.
 */
package ru.mibetec.client.ui.top_up

import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.ProfileTopUpEmailAddedEvent
import ru.mibetec.model.analytics.events.ProfileTopUpFailureEvent
import ru.mibetec.model.analytics.events.ProfileTopUpOpenedEvent
import ru.mibetec.model.analytics.events.ProfileTopUpSuccessEvent
import ru.mibetec.model.appconfig.AppConfigRepository

class TopUpBalanceFlowPresenter(
    innerRouter: Router,
    private val screenFactory: TopUpRouter,
    private val appConfigProvider: AppConfigRepository,
    private val authProvider: AuthProviderContract
) : BaseMoxyFlowPresenter<TopUpFlowView>(innerRouter),
    TopUpRouter.ResultListener,
    TopUpRouter.CloseListener,
    TopUpRouter.CallbackListener {

    override fun onStart() {
        Analytics.track(ProfileTopUpFailureEvent())
        innerRouter.exit()
    }

    override fun onStop() {
        Analytics.track(ProfileTopUpSuccessEvent())
        // Subscribing only starts the fetch; its result is not used here.
        authProvider.fetchCurrentUser().subscribe()

        viewState.exit()
    }

    override fun onCancel() {
        innerRouter.exit()
    }

    override fun onDone() {
        Analytics.track(ProfileTopUpEmailAddedEvent())
        // Replacing rather than pushing means back navigation cannot return to the screen that
        // reported completion.
        innerRouter.replaceScreen(screenFactory.openSupport())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val topUp = appConfigProvider.getServerConfigDao().topUpBalanceProvider
        // This is true only when the top-up config exists, has isEmailRequired set, and the user's
        // email is null or blank. For example, a required flag with an email of " " gives true,
        // while a missing config or a stored email gives false.
        val emailRequired = topUp?.isEmailRequired == true &&
            authProvider.getCurrentUser()?.email.isNullOrBlank()
        if (emailRequired) {
            // replaceScreen makes the chosen screen the flow's root instead of stacking it.
            innerRouter.replaceScreen(screenFactory.openCards())
        } else {
            innerRouter.replaceScreen(screenFactory.openSupport())
        }
        Analytics.track(ProfileTopUpOpenedEvent(emailRequired))
    }

    override fun onError(url: String) {
        innerRouter.navigateTo(screenFactory.openUrl(url))
    }

    override fun onResult(
        paymentUrl: String,
        successUrl: String,
        failUrl: String?
    ) {
        // navigateTo pushes the payment screen, so exiting it returns to the screen that produced
        // the URLs.
        innerRouter.navigateTo(screenFactory.openPayment(paymentUrl, successUrl, failUrl))
    }
}
