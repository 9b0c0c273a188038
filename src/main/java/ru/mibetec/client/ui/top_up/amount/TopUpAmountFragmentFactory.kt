/*
 * Supplies the top-up amount screen to Cicerone navigation, building a new TopUpAmountFragment on
 * each call and not using the given FragmentFactory.
 */
package ru.mibetec.client.ui.top_up.amount

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class TopUpAmountFragmentFactory : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): TopUpAmountFragment {
        return TopUpAmountFragment.newInstance()
    }
}
