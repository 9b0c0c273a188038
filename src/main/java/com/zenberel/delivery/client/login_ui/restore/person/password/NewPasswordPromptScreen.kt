package com.zenberel.delivery.client.login_ui.restore.person.password

import androidx.fragment.app.v_2
import u4.d_2

class NewPasswordPromptScreen(private val phone: String) : d_2 {
    /**
     * Builds a fresh fragment each time, carrying only the phone number.
     */
    override fun a(factory: v_2): NewPasswordPromptFragment {
        return NewPasswordPromptFragment.newInstance(phone)
    }
}
