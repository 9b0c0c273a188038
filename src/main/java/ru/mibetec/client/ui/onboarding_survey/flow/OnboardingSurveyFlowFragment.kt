/*
 * Hosts the onboarding-survey flow. Moxy keeps the presenter, which is taken from
 * presenterProvider and cast to OnboardingSurveyFlowPresenter. Child screens go into the
 * flowContainer view of the inflated layout.
 */
package ru.mibetec.client.ui.onboarding_survey.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.LayoutIds
import app.res.ViewIds
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment

/**
 * Корневой экран флоу онбординг-опроса, контейнер для дочерних экранов.
 */
class OnboardingSurveyFlowFragment :
    BaseMoxyFlowFragment<OnboardingSurveyFlowPresenter>(),
    MvpView {

    override val presenter: OnboardingSurveyFlowPresenter by moxyPresenter {
        // The cast throws if the provider returns another presenter type.
        presenterProvider.get() as OnboardingSurveyFlowPresenter
    }

    override val containerId: Int get() = ViewIds.flowContainer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutIds.onboardingSurveyFlow, container, false)

    companion object {

        fun newInstance(): OnboardingSurveyFlowFragment =
            OnboardingSurveyFlowFragment().apply {
                // An empty Bundle is set so that arguments is non-null from creation.
                arguments = Bundle()
            }
    }
}
