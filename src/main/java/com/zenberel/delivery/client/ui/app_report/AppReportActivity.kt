/*
 * Hosts a fragment stack in the container view and, on a fresh start, opens it at
 * AppReportFlowFragment with no animation; whether chat is visible comes from the client config.
 */
package com.zenberel.delivery.client.ui.app_report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentStackActivity
import javax.inject.Inject
import ru.mibetec.client.ui.app_report.AppReportFlowFragment
import ru.mibetec.model.appconfig.AppConfigRepository

class AppReportActivity : FragmentStackActivity() {

    @Inject
    lateinit var appConfigProvider: AppConfigRepository

    override val containerId: Int
        get() = R.id.container

    /**
     * The flag is read from the config each time this is called, so a config change takes effect
     * on the next call.
     */
    override fun isChatVisible() = appConfigProvider.clientConfigDao.isChatSupportEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.app_report)
        setupEdgeToEdge(findViewById<View>(R.id.container))

        // After recreation the fragment manager restores the stack itself, so adding the flow
        // fragment again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = AppReportFlowFragment.create()
            showFragment(fragment, animation = FragmentAnimation.NONE)
        }
    }

    companion object {
        /**
         * Starts the activity right away and returns the Intent it used; changing that Intent
         * afterwards has no effect on this launch.
         */
        fun start(context: Context): Intent {
            val intent = Intent(context, AppReportActivity::class.java)
            context.startActivity(intent)

            return intent
        }
    }
}
