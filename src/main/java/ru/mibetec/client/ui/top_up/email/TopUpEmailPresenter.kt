/*
 * Drives the top-up email screen. It sets the screen's texts on first attach and switches the icon
 * state as the typed address becomes valid or invalid. On submit it creates a user with that email
 * through authProvider. Success and cancel taps are reported to the CloseListener coordinator, and
 * each failure is mapped to one of three messages shown under the input. The request's
 * subscription is handed to addDestroyDisposable.
 */
package ru.mibetec.client.ui.top_up.email

import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.isValidEmail
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.EmailEditParams
import ru.mibetec.client.ui.top_up.TopUpRouter
import ru.mibetec.client.ui.top_up.TopUpStringIds
import strings.StringProvider

class TopUpEmailPresenter(
    private val coordinator: TopUpRouter.CloseListener,
    private val strings: StringProvider,
    private val authProvider: AuthProviderContract
) : BaseMoxyPresenter<TopUpEmailView>() {
    /**
     * This runs only on the first view attach, so the title and subtitle are set once per
     * presenter.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(TopUpStringIds.emailTitle))
        viewState.setSubTitle(strings.getString(TopUpStringIds.emailSubtitle))
    }

    fun onEmailChanged(text: String) {
        // Any error already shown is cleared on every edit before validity chooses between showFab
        // and hideFab.
        viewState.clearInputError()
        if (text.isValidEmail()) {
            viewState.showFab()
        } else {
            viewState.hideFab()
        }
    }

    fun onSubmit(email: String) {
        // An invalid address stops here with an error message, and no request is sent.
        if (!email.isValidEmail()) {
            viewState.showInputError(strings.getString(TopUpStringIds.invalidEmailError))
            return
        }
        val disposable =
            authProvider.createUser(EmailEditParams(email)).compose(
                DelayedProgressSingleTransformer(
                    { viewState.resetFab() },
                    { viewState.showFab() }
                )
            ).subscribe({
                coordinator.onDone()
            }) {
                // An error that is not an ApiException is treated as having no API errors.
                val apiErrors = (it as? ApiException)?.apiErrors.orEmpty()
                // INVALID_PARAMETERS is checked first. A failure carrying both it and
                // NO_CONNECTION shows the invalid-parameters message and also switches to the
                // hideFab state.
                if (apiErrors.any { it.errorType == ApiErrorType.INVALID_PARAMETERS }) {
                    viewState.hideFab()
                    viewState.showInputError(
                        strings.getString(
                            TopUpStringIds.invalidParametersError
                        )
                    )
                    return@subscribe
                }
                // A lost connection only shows its message and leaves the icon state as the
                // progress transformer left it.
                if (apiErrors.any { e -> e.errorType == ApiErrorType.NO_CONNECTION }) {
                    viewState.showInputError(
                        strings.getString(
                            TopUpStringIds.noConnectionError
                        )
                    )
                    return@subscribe
                }
                // Any other failure gets the generic top-up message, including a non-ApiException,
                // whose error list is empty.
                viewState.showInputError(
                    strings.getString(
                        TopUpStringIds.topUpError
                    )
                )
            }
        addDestroyDisposable(disposable)
    }

    fun onCancel() {
        // Cancel goes straight to the coordinator, and no request is made.
        coordinator.onCancel()
    }
}
