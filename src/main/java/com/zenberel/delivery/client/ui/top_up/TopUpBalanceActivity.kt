/*
 * Hosts the balance top-up flow: it inflates its layout, applies edge-to-edge handling to the
 * container and pushes the flow fragment without animation. Chat visibility comes from the
 * injected app config.
 */
package com.zenberel.delivery.client.ui.top_up

import android.os.Bundle
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentStackActivity
import javax.inject.Inject
import app.res.LayoutIds
import app.res.ResourceIds
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment
import ru.mibetec.model.appconfig.AppConfigRepository

class TopUpBalanceActivity : FragmentStackActivity() {

    @Inject
    lateinit var authProvider: AuthProviderContract

    @Inject
    lateinit var appConfigProvider: AppConfigRepository

    override val containerId = ResourceIds.containerId

    override fun isChatVisible(): Boolean {
        return appConfigProvider.clientConfigDao.isChatSupportEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.topUpBalance)
        setupEdgeToEdge(findViewById(ResourceIds.containerId))

        // Only on a fresh start, since after recreation the saved state already holds the stack
        // and pushing again would add a second flow fragment.
        if (savedInstanceState == null) {
            showFragment(TopUpBalanceFlowFragment.create(), animation = FragmentAnimation.NONE)
        }
    }
}
