/*
 * Full-screen host for RequiredUpdateFragment, with the app bar shown, on a coordinator layout
 * painted with the background colour. A result for request code 250 that comes back cancelled
 * makes it ask the update helper to check for an update again, so the update prompt starts over.
 */
package com.zenberel.delivery.client.ui.auto_update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateHelper
import com.zenberel.delivery.client.ui.BaseActivity
import javax.inject.Inject

class RequiredUpdateActivity : BaseActivity() {
    @Inject
    lateinit var appUpdateManagerHelper: AppUpdateHelper

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 250 is handled here; results for any other code are handled only by
        // the super call.
        if (requestCode == 250) {
            // The update flow was cancelled
            if (resultCode == Activity.RESULT_CANCELED) {
                appUpdateManagerHelper.checkForUpdate(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupEdgeToEdge(coordinatorLayout)

        coordinatorLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.background))

        // Only on first creation; on recreation the restored fragment is already there, and adding
        // another would stack a duplicate screen.
        if (savedInstanceState == null) {
            showFragmentWithAppBar(
                RequiredUpdateFragment.newInstance(),
                true,
                true,
                true,
            )
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RequiredUpdateActivity::class.java))
        }
    }
}
