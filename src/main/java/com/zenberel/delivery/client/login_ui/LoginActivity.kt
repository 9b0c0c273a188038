/*
 * Hosts the login flow: it inflates the login layout, applies edge-to-edge handling to the
 * fragment container, and on a fresh start shows the login flow fragment without animation, with
 * chat visibility read from the client config.
 */
package com.zenberel.delivery.client.login_ui

import android.os.Bundle
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentStackActivity
import ru.mibetec.model.appconfig.AppConfigRepository

class LoginActivity : FragmentStackActivity() {

    /**
     * Must be assigned before isChatVisible runs, or the lateinit access throws.
     */
    lateinit var appConfigProvider: AppConfigRepository

    override val containerId: Int = R.id.fragmentDelegate

    override fun isChatVisible(): Boolean {
        return appConfigProvider.getClientConfigDao().isChatSupportEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_flow)

        setupEdgeToEdge(findViewById(R.id.fragmentDelegate))

        // On recreation the fragment manager restores the existing fragment, so showing it again
        // here would add a duplicate.
        if (savedInstanceState == null) {
            showFragment(
                LoginFlowFragment.create(),
                animation = FragmentAnimation.NONE
            )
        }
    }
}
