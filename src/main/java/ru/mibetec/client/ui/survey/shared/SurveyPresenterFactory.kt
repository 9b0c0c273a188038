/*
 * Builds a SurveyPresenter from a SurveyFragment's title and description plus a SurveyStore. The
 * store is found by walking up the fragment's parent fragments and then trying the activity.
 */
package ru.mibetec.client.ui.survey.shared

import androidx.fragment.app.Fragment
import di.BaseFactory
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.model.auth.AuthProviderContract
import strings.StringProvider

class SurveyPresenterFactory() : BaseFactory() {
    fun createPresenter(
        fragment: SurveyFragment,
        strings: StringProvider,
        authProvider: AuthProviderContract

    ): SurveyPresenter {
        val title = fragment.title
        val description = fragment.description

        val coordinator: SurveyStore = run {
            // At each fragment the presenter takes precedence. A presenter from createPresenter
            // that is a SurveyStore is used first, then the fragment itself if it is one, and
            // otherwise the walk moves up.
            var component = fragment.parentFragment as Any?
            while (true) {
                if (component == null) {
                    // Past the top fragment only the activity is tried, and if it is not a
                    // SurveyStore, check throws IllegalStateException with the message below.
                    component = fragment.getActivity()
                    check(component is SurveyStore) {
                        ("Fragment " + fragment.javaClass.simpleName + " has no parent " +
                                "coordinator of " + SurveyStore::class.simpleName)
                    }

                    break
                }

                val presenter = (component as? BaseMoxyFragment<*>)?.createPresenter()
                    ?: (component as? BaseMoxyBottomPanelFlowFragment<*>)?.createPresenter()

                if (presenter is SurveyStore) {
                    component = presenter
                    break
                }
                if (component is SurveyStore) {
                    break
                }

                // Every component reached here came from parentFragment, so the cast holds.
                component = (component as Fragment).parentFragment
            }

            component as SurveyStore
        }

        val presenter = SurveyPresenter(
            title,
            description,
            coordinator,
            strings,
            authProvider
        )

        return presenter
    }
}
