/*
 * Builds PhonePromptPresenter and finds its PhonePromptRouter from the fragment's surroundings. It
 * searches ancestor fragments from the nearest outward, then the host activity. It fails with an
 * IllegalStateException when neither gives a router.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone

import androidx.fragment.app.Fragment
import di.BaseFactory
import phone.PhoneFormatUtils
import strings.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.model.auth.AuthProviderContract

class PhonePromptPresenterFactory : BaseFactory() {
  fun createPresenter(
        strings: StringProvider,
        fragment: PhonePromptFragment,
        authProvider: AuthProviderContract,
        phoneFormatUtils: PhoneFormatUtils
    ): PhonePromptPresenter {
        // The sequence is lazy, so ancestors past the first match are not examined and
        // createPresenter is not called for them. For example, if the parent is a flow fragment
        // whose presenter implements the router, that presenter is used ahead of the activity. The
        // fragment must already be attached, or both lookups find nothing and error is thrown.
        fun resolveCoordinator(): PhonePromptRouter {
            // For each parent fragment its presenter is checked first, then the fragment itself.
            fun Fragment.parentCoordinatorOrNull(): PhonePromptRouter? = generateSequence(
                parentFragment,
                Fragment::getParentFragment
            ).mapNotNull { value ->
                val presenter = (value as? BaseMoxyFragment<*>)?.presenter
                    ?: (value as? BaseMoxyBottomPanelFlowFragment<*>)?.createPresenter()
                presenter as? PhonePromptRouter ?: value as? PhonePromptRouter
            }
            .firstOrNull()
            return fragment.parentCoordinatorOrNull()
                ?: fragment.activity as? PhonePromptRouter
                ?: error("Fragment ${fragment::class.java.simpleName} has no parent coordinator of ${PhonePromptRouter::class.qualifiedName}")
        }
        return PhonePromptPresenter(
            strings,
            resolveCoordinator(),
            authProvider,
            phoneFormatUtils
        )
    }
}
