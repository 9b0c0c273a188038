/*
 * Hosts a survey fragment in its own activity, adding it only on a fresh creation and passing back
 * presses to it; start() launches the activity from any context.
 */
package com.zenberel.delivery.client.ui.survey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.FragmentStackActivity
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyFragment

class StandaloneSurveyActivity: FragmentStackActivity() {

    override val containerId: Int = R.id.container

    /**
     * Because super is not called, a back press does nothing unless the container holds that
     * fragment.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.container) as? StandaloneSurveyFragment)?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_standalone_survey)
        setupEdgeToEdge(findViewById(R.id.container))
        // After a recreation the fragment manager restores the fragment, so adding it only on a
        // fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(StandaloneSurveyFragment.newInstance())
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, StandaloneSurveyActivity::class.java))
        }
    }

}
