/*
 * Supplies the top-up email screen to Cicerone navigation, creating a new TopUpEmailFragment on
 * each call and not using the given FragmentFactory.
 */
package ru.mibetec.client.ui.top_up.email

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class TopUpEmailFragmentFactory : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): TopUpEmailFragment {
        return TopUpEmailFragment.createFragment()
    }
}
