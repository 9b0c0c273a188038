/*
 * Builds the Cicerone screen for entering a GSTIN, passing the success callback into a new
 * fragment each time one is created.
 */
package com.zenberel.delivery.client.ui.orders.gst

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class SelfAddGstinFragmentFactory(
    private val onSelfAddGstinSuccess: () -> Unit
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): SelfAddGstinFragment {
        return SelfAddGstinFragment.newInstance(onSelfAddGstinSuccess)
    }
}
