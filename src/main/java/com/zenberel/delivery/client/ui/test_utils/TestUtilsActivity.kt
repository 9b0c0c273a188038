/*
 * Hosts the test utility screens in one activity and swaps fragments through replaceFragment: the
 * list comes first, then the chosen utility.
 */
package com.zenberel.delivery.client.ui.test_utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment
import com.zenberel.delivery.client.ui.test_utils.test_notification.TestNotificationFragment

/** Dev menu: the list of test utilities, from which the config overrides and the test notification open. */
class TestUtilsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation; after recreation the fragment manager restores the
        // shown fragment, so the list is not put back over it.
        if (savedInstanceState == null) {
            replaceFragment(TestUtilsListFragment.newInstance(), true, true)
        }
    }

    fun showOverrideConfig() {
        replaceFragment(OverrideConfigFragment.create(), true, false)
    }

    fun showTestNotification() {
        replaceFragment(TestNotificationFragment.newInstance(), true, false)
    }

    companion object {
        /**
         * JvmStatic lets Java call TestUtilsActivity.start directly, without going through
         * Companion.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TestUtilsActivity::class.java))
        }
    }
}
