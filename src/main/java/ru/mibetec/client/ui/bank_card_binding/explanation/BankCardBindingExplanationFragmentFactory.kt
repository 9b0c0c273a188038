package ru.mibetec.client.ui.bank_card_binding.explanation

import androidx.fragment.app.FragmentFactory
import u4.d_2

class BankCardBindingExplanationFragmentFactory : d_2 {
    /**
     * The passed factory is ignored; a fresh fragment is always returned.
     */
    override fun a(factory: FragmentFactory) =
        BankCardBindingExplanationFragment.createFragment()
}
