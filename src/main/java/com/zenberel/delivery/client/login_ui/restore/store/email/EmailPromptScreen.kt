/*
 * Navigation screen that holds the email callback and creates the email prompt fragment with it,
 * so the result reaches the code that opened the screen.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email

import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen

class EmailPromptScreen(
    private val onEmailSelected: (email: String) -> Unit
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): EmailPromptFragment {
        return EmailPromptFragment.createFragment(
            onEmailSelected = onEmailSelected
        )
    }
}
