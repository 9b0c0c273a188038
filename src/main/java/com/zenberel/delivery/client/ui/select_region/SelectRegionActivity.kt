/*
 * Hosts the region selection screen in a fragment container and passes two boolean options from
 * the launch intent to the fragment. Callers build the intent with start or createIntent. onCreate
 * inflates the layout, applies edge-to-edge handling to the container and adds
 * SelectRegionFragment with those options. It does this only on a fresh creation, because after
 * recreation the fragment manager brings back the fragment that was already added.
 */
package com.zenberel.delivery.client.ui.select_region

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.res.LayoutIds
import app.res.ViewIds
import com.zenberel.delivery.client.ui.FragmentStackActivity

class SelectRegionActivity : FragmentStackActivity() {
    /**
     * Read lazily, so the intent is only consulted after the activity has one. An absent extra
     * counts as false.
     */
    private val shouldBlockNavigationBack by lazy { intent.getBooleanExtra(EXTRA_SHOULD_BLOCK_NAVIGATION_BACK, false) }
    private val shouldSkipOnboarding by lazy { intent.getBooleanExtra(EXTRA_SHOULD_SKIP_ONBOARDING, false) }

    override val containerId: Int = ViewIds.fragmentContainer

    companion object {
        private const val EXTRA_SHOULD_BLOCK_NAVIGATION_BACK = "should_block_navigation_back"
        private const val EXTRA_SHOULD_SKIP_ONBOARDING = "should_skip_onboarding"

        /**
         * Starts the screen directly. createIntent builds the same intent for callers that launch
         * it themselves, for example to get a result back.
         */
        fun start(context: Context, shouldBlockNavigationBack: Boolean, shouldSkipOnboarding: Boolean) {
            val intent = Intent(context, SelectRegionActivity::class.java).apply {
                putExtra(EXTRA_SHOULD_BLOCK_NAVIGATION_BACK, shouldBlockNavigationBack)
                putExtra(EXTRA_SHOULD_SKIP_ONBOARDING, shouldSkipOnboarding)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun createIntent(
            activity: Activity,
            shouldBlockNavigationBack: Boolean,
            shouldSkipOnboarding: Boolean,
        ): Intent {
            return Intent(activity, SelectRegionActivity::class.java).apply {
                putExtra(EXTRA_SHOULD_BLOCK_NAVIGATION_BACK, shouldBlockNavigationBack)
                putExtra(EXTRA_SHOULD_SKIP_ONBOARDING, shouldSkipOnboarding)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.selectRegionActivity)
        setupEdgeToEdge(findViewById(ViewIds.fragmentContainer))

        // Adding the fragment only when there is no saved state prevents a second copy from being
        // stacked on the restored one after a configuration change.
        if (savedInstanceState == null) {
            val fragment = SelectRegionFragment.newInstance(shouldBlockNavigationBack, shouldSkipOnboarding)
            replaceFragment(fragment)
        }
    }
}
