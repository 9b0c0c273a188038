/*
 * A Cicerone screen that opens the phone prompt by building the fragment directly, without using
 * the given FragmentFactory.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class PhonePromptFragmentFactory : FragmentScreen {
      override fun createFragment(factory: FragmentFactory): PhonePromptFragment {
        return PhonePromptFragment.create()
    }
}
