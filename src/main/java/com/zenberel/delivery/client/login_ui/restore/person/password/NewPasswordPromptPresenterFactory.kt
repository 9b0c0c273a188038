/*
 * Builds the password presenter for a fragment by finding a NewPasswordPromptRouter among its
 * ancestors or activity and passing along the fragment's phone.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password

import di.BaseFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import strings.StringProvider

public class NewPasswordPromptPresenterFactory : BaseFactory() {
    public fun createPresenter(
        strings: StringProvider,
        fragment: NewPasswordPromptFragment,
        authProvider: AuthProviderContract
    ): NewPasswordPromptPresenter {
        val phone = fragment.phone
        // Each ancestor fragment is checked through its presenter first, then itself; the activity comes last
        val parentCoordinator =
            generateSequence(fragment.parentFragment) { it.parentFragment }.mapNotNull {
                // createPresenter runs on each ancestor to test its result; the sequence is lazy,
                // so firstOrNull stops at the first match.
                val presenter = (it as? BaseMoxyFragment<*>)?.createPresenter()
                    ?: (it as? BaseMoxyBottomPanelFlowFragment<*>)?.createPresenter()
                presenter as? NewPasswordPromptRouter ?: it as? NewPasswordPromptRouter
            }
                .firstOrNull()
                ?: (
                        fragment
                            .activity as? NewPasswordPromptRouter
                        )
                ?: throw IllegalStateException(
                    "Fragment ${fragment::class.java.simpleName} has no parent coordinator of ${NewPasswordPromptRouter::class.simpleName}",
                )
        return NewPasswordPromptPresenter(authProvider, phone, strings, parentCoordinator)
    }
}
