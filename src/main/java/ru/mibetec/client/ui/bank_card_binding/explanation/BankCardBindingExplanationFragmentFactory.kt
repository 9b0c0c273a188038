/*
 * Cicerone screen that ignores the given FragmentFactory and builds the explanation fragment
 * through its companion factory method.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class BankCardBindingExplanationFragmentFactory : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) =
        BankCardBindingExplanationFragment.createFragment()
}
