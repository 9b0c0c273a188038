/*
 * Navigation screen that opens the SMS code prompt fragment, passing the phone number and a
 * new-user flag that defaults to false.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen

class SmsCodePromptScreen(
    private val phone: String,
    private val isNewUser: Boolean = false
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): SmsCodePromptFragment {
        return SmsCodePromptFragment.newInstance(phone, isNewUser)
    }
}
