/*
 * Cicerone screen that builds the restore-password flow fragment from the phone, login flag and
 * callback captured at construction, calling newInstance directly and leaving the passed
 * FragmentFactory unused.
 */
package com.zenberel.delivery.client.login_ui.restore.person

import androidx.fragment.app.FragmentFactory
import com.zenberel.delivery.client.login_ui.person.ScreenFactoryContract
import com.github.terrakok.cicerone.androidx.FragmentScreen

class RestorePersonPasswordFlowFragmentFactory(
        private val phone: String?,
        private val isLogin: Boolean,
        private val onComplete: (ScreenFactoryContract.Result) -> Unit
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): RestorePersonPasswordFlowFragment {
        return RestorePersonPasswordFlowFragment.newInstance(phone, isLogin, onComplete)
    }
}
