/*
 * Builds a TopUpEmailPresenter once it has found the TopUpRouter.CloseListener that receives its
 * done and cancel signals. The search checks each ancestor fragment, nearest first, looking at its
 * presenter before the fragment itself, and falls back to the host activity. If none implements
 * the interface, IllegalStateException is thrown, which also happens when the fragment has no
 * activity.
 */
package ru.mibetec.client.ui.top_up.email

import di.BaseFactory
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.top_up.TopUpRouter
import strings.StringProvider

class TopUpEmailPresenterFactory : BaseFactory() {
    fun createPresenter(
        fragment: TopUpEmailFragment,
        strings: StringProvider,
        authProvider: AuthProviderContract,
    ): TopUpEmailPresenter {
        // Walks up the parent fragments (checking their presenters first), then falls back to the activity
        val coordinator: TopUpRouter.CloseListener = run {
            var parent = fragment.parentFragment
            while (parent != null) {
                // Only presenters of the two base fragment types are examined. Any other parent is
                // tested as a fragment only.
                val parentPresenter: Any? = (parent as? BaseMoxyFragment<*>)?.presenter
                    ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
                if (parentPresenter is TopUpRouter.CloseListener) {
                    return@run parentPresenter
                }
                if (parent is TopUpRouter.CloseListener) {
                    return@run parent
                }
                // The search climbs one level at a time, and the loop ends at the top fragment,
                // whose parentFragment is null.
                parent = parent.parentFragment
            }
            fragment.activity as? TopUpRouter.CloseListener
                ?: error(
                    "Fragment ${fragment.javaClass.simpleName} has no parent coordinator of " +
                        "${TopUpRouter.CloseListener::class.simpleName}"
                )
        }
        return TopUpEmailPresenter(coordinator, strings, authProvider)
    }
}
