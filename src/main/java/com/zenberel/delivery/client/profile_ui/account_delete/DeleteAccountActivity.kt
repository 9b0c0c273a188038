/*
 * Runs the account-deletion flow in its own activity with a fragment stack: start() launches it,
 * and onCreate sets the stack layout, applies edge-to-edge handling to the container and pushes
 * the flow fragment.
 */
package com.zenberel.delivery.client.profile_ui.account_delete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.res.LayoutIds
import app.res.ResourceIds2
import com.zenberel.delivery.client.ui.FragmentStackActivity

class DeleteAccountActivity : FragmentStackActivity() {

    override val containerId = ResourceIds2.fragment_stack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_fragment_stack)
        this.setupEdgeToEdge(findViewById(ResourceIds2.fragment_stack))
        // A recreated activity gets its fragments back from saved state, so the flow fragment is
        // added only on first creation to avoid a duplicate.
        if (savedInstanceState == null) {
            val f = DeleteAccountFlowFragment.createInstance()
            showFragment(f)
        }
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, DeleteAccountActivity::class.java))
        }
    }
}
