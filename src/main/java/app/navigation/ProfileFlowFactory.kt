/*
 * Turns profile navigation requests into activity screens, each of which builds an explicit Intent
 * from the navigator's Context. Nothing is stored, so every call produces an independent screen.
 */
package app.navigation

import com.github.terrakok.cicerone.androidx.ActivityScreen
import android.content.Intent
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowRouter
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity

class ProfileFlowFactory : ProfileFlowRouter {
    override fun openHelp(): ActivityScreen = ActivityScreen {
        Intent(it, NotificationCenterActivity::class.java)
    }

    /**
     * openUrl and openWebPage build identical Intents: WebProfileActivity with the title under
     * TITLE_EXTRA_EXTRA and the URL under URL_EXTRA, and these keys must match the ones the
     * activity reads.
     */
    override fun openUrl(
        title: String,
        url: String
    ): ActivityScreen = ActivityScreen {
        Intent(it, WebProfileActivity::class.java).apply {
            putExtra("TITLE_EXTRA_EXTRA", title)
            putExtra("URL_EXTRA", url)
        }
    }

    override fun openWebPage(title: String, url: String): ActivityScreen = ActivityScreen {
        Intent(it, WebProfileActivity::class.java).apply {
            putExtra("TITLE_EXTRA_EXTRA", title)
            putExtra("URL_EXTRA", url)
        }
    }

    override fun openSettings(): ActivityScreen = ActivityScreen {
        Intent(it, TopUpBalanceActivity::class.java)
    }
}
