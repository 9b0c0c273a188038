/*
 * Hosts the about screen. It sets the layout, applies edge-to-edge to the container and, on a
 * fresh start, shows AboutFragment as the root without animation.
 */
package com.zenberel.delivery.client.ui.about

import android.os.Bundle
import app.res.LayoutIds
import app.res.ViewIds
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentStackActivity

class AboutActivity : FragmentStackActivity() {

    override val containerId: Int = ViewIds.activity_about_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.about_activity)
        setupEdgeToEdge(findViewById(ViewIds.activity_about_container))

        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            replaceFragmentStack(AboutFragment.newInstance(), animation = FragmentAnimation.NONE)
        }
    }

    companion object
}
