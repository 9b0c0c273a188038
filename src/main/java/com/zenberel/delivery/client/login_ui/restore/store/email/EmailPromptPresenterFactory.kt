/*
 * Builds the email prompt presenter, taking the callback from the fragment so that the chosen
 * email is reported to whoever opened the screen.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email

import di.BaseFactory

import com.github.terrakok.cicerone.Router

import strings.StringProvider

class EmailPromptPresenterFactory : BaseFactory() {
    fun createPresenter(
        strings: StringProvider,
        fragment: EmailPromptFragment,
        router: Router,
    ) = EmailPromptPresenter(
        strings,
        fragment.callback,
        router,
    )
}
