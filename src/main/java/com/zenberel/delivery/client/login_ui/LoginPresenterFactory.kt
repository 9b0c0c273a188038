/*
 * Builds a LoginPresenter from a router and a string provider, passing both straight through.
 */
package com.zenberel.delivery.client.login_ui

import com.github.terrakok.cicerone.Router
import di.BaseFactory
import strings.StringProvider

class LoginPresenterFactory : BaseFactory() {
    fun createPresenter(
        router: Router,
        strings: StringProvider
    ): LoginPresenter {
        return LoginPresenter(router, strings)
    }
}
