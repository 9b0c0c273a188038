/*
 * Opens one profile screen picked by an int extra: onCreate reads the ordinal stored under the
 * getFragmentTypeKey key, maps it to ProfileFragmentType and passes the matching fragment to
 * showFragment inside fsa_fragment_container.
 */
package com.zenberel.delivery.client.ui.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment
import com.zenberel.delivery.client.ui.FragmentStackActivity
import app.res.LayoutIds
import app.res.ViewIds
import serviceinfo.ServiceInformationFragment

class ProfileActivity: FragmentStackActivity() {

    enum class ProfileFragmentType {
        PERSONAL_DATA,
        SERVICE_INFORMATION
    }

    override val containerId = ViewIds.fsa_fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_profile)
        setupEdgeToEdge(findViewById<View>(ViewIds.fsa_fragment_container))
        // With no extras the result is null and reaches the exception below; extras without the
        // key read as 0, which is PERSONAL_DATA; an ordinal such as 2 throws from entries.
        val fragmentType = intent.extras?.getInt(PROFILE_FRAGMENT_TYPE)?.let { ProfileFragmentType.entries[it] }
        val fragment: Fragment = when (fragmentType) {
            ProfileFragmentType.PERSONAL_DATA -> ProfileEditFragment.newInstance()
            ProfileFragmentType.SERVICE_INFORMATION -> ServiceInformationFragment()
            else -> throw RuntimeException("Unexpected value: $fragmentType")
        }
        // The fragment is built on every create, so a bad extra always throws, but it is shown
        // only when there is no saved state.
        if (savedInstanceState == null) {
            showFragment(fragment)
        }
    }

    companion object {
        private const val PROFILE_FRAGMENT_TYPE = "PROFILE_FRAGMENT_TYPE"

        fun getFragmentTypeKey(): String {
            return PROFILE_FRAGMENT_TYPE
        }
    }
}
