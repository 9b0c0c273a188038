/*
 * Hosts the welcome screen and shows RestoreSessionFragment first; start builds the explicit
 * Intent that launches it from any Context.
 */
package com.zenberel.delivery.client.ui.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionFragment

class WelcomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEdgeToEdge(coordinatorLayout)

        // Show first fragment
        if (savedInstanceState == null) {
            // Skipped on recreation, when the fragment manager has already restored the fragment
            // shown before, so no second copy is added.
            showFragmentWithAppBar(
                RestoreSessionFragment.newInstance(),
                true,
                true,
                true
            )
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WelcomeActivity::class.java))
        }
    }
}
