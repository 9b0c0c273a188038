/*
 * A Cicerone screen that ignores the FragmentFactory and builds the error fragment through create,
 * so the error reaches it as an ordinal in the Bundle.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class ErrorScreen(private val error: DetailRecipientPointError) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): DetailRecipientPointErrorFragment {
        return DetailRecipientPointErrorFragment.create(error)
    }
}
