/*
 * Cicerone screen that builds the error fragment for its error through newInstance and ignores the
 * supplied FragmentFactory.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class DetailOrderErrorScreen(private val error: DetailOrderError) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): DetailOrderErrorV2Fragment = DetailOrderErrorV2Fragment.newInstance(error)
}
