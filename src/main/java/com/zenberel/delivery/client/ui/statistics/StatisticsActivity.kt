/*
 * Hosts the statistics screen in a fragment stack. It inflates its layout, applies edge-to-edge
 * insets to the fragment container, and pushes StatisticsFragment only when the activity is first
 * created.
 */
package com.zenberel.delivery.client.ui.statistics

import android.os.Bundle
import android.view.View
import app.res.LayoutIds
import app.res.ResourceIds2
import com.zenberel.delivery.client.ui.FragmentStackActivity

class StatisticsActivity : FragmentStackActivity() {

    private val fragmentContainerId = ResourceIds2.container

    override val containerId: Int get() = fragmentContainerId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_statistics)

        setupEdgeToEdge(findViewById<View>(ResourceIds2.container))

        // After recreation the fragment manager restores the stack, so pushing again would stack a
        // duplicate fragment.
        if (savedInstanceState == null) {
            pushFragment(StatisticsFragment.newInstance())
        }
    }

    companion object
}
