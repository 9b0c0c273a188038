/*
 * Hosts the onboarding screen in a fragment-stack activity and turns the fragment's outcome into
 * an activity result. On first creation it pushes the onboarding fragment. A fragment result
 * listener, registered on every creation, maps SKIP to a cancelled result and CREATE_ORDER to an
 * OK result, and finishes the activity in both cases.
 */
package com.zenberel.delivery.client.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import com.zenberel.delivery.client.ui.FragmentStackActivity
import app.res.LayoutIds
import app.res.ViewIds
import ru.mibetec.client.ui.onboarding.OnBoardingFragment
import ru.mibetec.client.ui.onboarding.OnBoardingFragmentResult

class OnBoardingActivity : FragmentStackActivity() {

    override val containerId: Int
        @IdRes get() = ViewIds.fragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityOnBoarding)

        setupEdgeToEdge(findViewById(ViewIds.fragmentContainer))

        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(OnBoardingFragment.newInstance())
        }

        // Registered outside the null check so that it is attached again after recreation; the
        // listener is bound to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener("OnBoardingFragmentResult", this) { key, result ->
            if (key == "OnBoardingFragmentResult") {
                when (result.get("OnBoardingFragmentResult") as? OnBoardingFragmentResult) {
                    OnBoardingFragmentResult.SKIP -> {
                        setResult(RESULT_CANCELED, Intent())
                        finish()
                    }
                    OnBoardingFragmentResult.CREATE_ORDER -> {
                        setResult(RESULT_OK, Intent())
                        finish()
                    }
                    // A missing or differently typed value is ignored and the activity stays open.
                    null -> Unit
                }
            }
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, OnBoardingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
