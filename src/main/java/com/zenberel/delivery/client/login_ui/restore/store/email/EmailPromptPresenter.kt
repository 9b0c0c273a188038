/*
 * Validates the email as it is typed and passes it to the caller's callback on continue.
 * onEmailChanged keeps the latest text and its validity together, and onContinueClicked relies on
 * that flag. The title, subtitle and hint are pushed to the view once, on first attach.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email

import app.res.StringIds

import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.isValidEmail

import com.github.terrakok.cicerone.Router

import strings.StringProvider

/**
 * Презентер для ввода эмейла
 */
class EmailPromptPresenter(
    private val strings: StringProvider,
    private val onEmailSelected: ((String) -> Unit),
    private val router: Router
) :
    BaseMoxyPresenter<EmailPromptView>() {

    /**
     * Starts false, so continue does nothing until a valid email has been typed.
     */
    private var isEmailValid: Boolean = false
    private var email: String = ""

    fun onEmailChanged(text: String) {
        this.email = text
        this.isEmailValid = text.isValidEmail()
        if (isEmailValid) {
            viewState.submitActive()
        } else {
            viewState.submitInactive()
        }
    }

    fun onContinueClicked() {
        if (this.isEmailValid) {
            // The callback runs before exit, while this screen is still current.
            onEmailSelected(email)
            router.exit()
        }
    }

    fun onBackClicked() = router.exit()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.apply {
            setTitle(strings.getString(StringIds.emailPromptTitle))
            setSubtitle(strings.getString(StringIds.emailPromptSubtitle))
            setEmailHint(strings.getString(StringIds.emailPromptHint))
        }
    }
}
