/*
 * Builds a LoginStorePresenter by passing its router, screen factory, string provider and auth
 * provider straight to the constructor, in that order, from a BaseFactory subclass.
 */
package com.zenberel.delivery.client.login_ui.store

import di.BaseFactory

import com.github.terrakok.cicerone.Router

import ru.mibetec.client.model.auth.AuthProviderContract

import strings.StringProvider

class LoginStorePresenterFactory : BaseFactory() {

    fun createPresenter(
        router: Router,
        screenFactoryContract: LoginStoreFactory,
        strings: StringProvider,
        authProvider: AuthProviderContract
    ): LoginStorePresenter {
        return LoginStorePresenter(router, screenFactoryContract, strings, authProvider)
    }
}
