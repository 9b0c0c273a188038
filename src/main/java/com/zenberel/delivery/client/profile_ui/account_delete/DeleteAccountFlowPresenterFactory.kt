/*
 * Builds DeleteAccountFlowPresenter with the router taken from the given fragment's component, so
 * it navigates through that router; the other dependencies pass straight through.
 */
package com.zenberel.delivery.client.profile_ui.account_delete

import ru.mibetec.client.model.auth.AuthProviderContract
import strings.StringProvider
import di.BaseFactory

class DeleteAccountFlowPresenterFactory : BaseFactory() {
    fun createPresenter(
        fragment: DeleteAccountFlowFragment,
        screenFactory: AccountDeleteService,
        strings: StringProvider,
        authProviderContract: AuthProviderContract
    ): DeleteAccountFlowPresenter {
        return DeleteAccountFlowPresenter(
            fragment.component.router,
            strings,
            screenFactory,
            authProviderContract
        )
    }
}
