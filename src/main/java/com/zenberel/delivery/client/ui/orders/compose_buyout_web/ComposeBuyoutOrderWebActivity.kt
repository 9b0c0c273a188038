/*
 * Hosts the buyout web ordering screen. On first creation it sets its layout and adds a single
 * ComposeBuyoutOrderWebFragment with no transition. It also reads the injected app config to
 * decide whether leaving the screen is blocked.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.FragmentAnimation
import javax.inject.Inject
import resources.ActivityLayouts
import resources.ViewLayouts
import ru.mibetec.model.appconfig.AppConfigHolder

class ComposeBuyoutOrderWebActivity : BaseActivity() {

    @Inject
    lateinit var appConfigProvider: AppConfigHolder

    override val layoutId: Int
        get() = ViewLayouts.composeBuyoutOrderWeb

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityLayouts.composeBuyoutOrderWebActivity)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(ComposeBuyoutOrderWebFragment.newInstance(), animation = FragmentAnimation.NONE)
        }
    }

    /**
     * Exit is blocked whenever the config's buyout web exit flag is false.
     */
    override fun shouldBlockExit(): Boolean {
        return !appConfigProvider.config().isBuyoutWebExitAllowed()
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, ComposeBuyoutOrderWebActivity::class.java)
        }

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }
    }
}
