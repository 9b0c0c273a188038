/*
 * Hosts the notification settings screen in a fragment stack. The start function launches it, and
 * onCreate inflates the container layout and applies edge-to-edge insets to that container. The
 * settings fragment is pushed only on a fresh launch, because on recreation the fragment manager
 * restores it.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.res.LayoutIds
import app.res.ViewIds
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentStackActivity

/**
 * Activity with general notification settings.
 */
class ClientNotificationSettingsActivity : FragmentStackActivity() {

    companion object Launcher {
        fun start(context: Context) = context.startActivity(Intent(context, ClientNotificationSettingsActivity::class.java))
    }

    /**
     * Must name the same container that setupEdgeToEdge receives, so pushed fragments land inside
     * the inset-adjusted view.
     */
    override val containerId: Int = ViewIds.fragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.fragmentContainerActivity)
        setupEdgeToEdge(findViewById(ViewIds.fragmentContainer))

        if (savedInstanceState == null) {
            pushFragment(ClientNotificationSettingsFragment.create(), animation = FragmentAnimation.NONE)
        }
    }
}
