/*
 * Hosts the onboarding survey flow in a fragment-stack activity. It pushes the flow fragment into
 * the container only on first creation and leaves restoring it after recreation to the fragment
 * manager.
 */
package com.zenberel.delivery.client.ui.onboarding_survey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenberel.delivery.client.ui.FragmentStackActivity
import app.res.LayoutIds
import app.res.ViewIds
import ru.mibetec.client.ui.onboarding_survey.flow.OnboardingSurveyFlowFragment

class OnboardingSurveyActivity : FragmentStackActivity() {

    override val containerId: Int = ViewIds.fragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityOnboardingSurvey)

        setupEdgeToEdge(findViewById(ViewIds.fragmentContainer))

        if (savedInstanceState == null) {
            showFragment(OnboardingSurveyFlowFragment.newInstance())
        }
    }

    companion object {
        /**
         * Launches with no extras and expects no result.
         */
        fun start(context: Context) {
            val intent = Intent(context, OnboardingSurveyActivity::class.java)
            context.startActivity(intent)
        }
    }
}
