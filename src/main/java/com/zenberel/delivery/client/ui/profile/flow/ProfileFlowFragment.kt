/*
 * Hosts the profile section as a flow screen. It builds a full-size FrameLayout whose id matches
 * containerId, so child screens have a place to go, and switches between them with no animation.
 * Back presses and path requests go to the view model, and every effect from the view model is
 * ignored.
 */
package com.zenberel.delivery.client.ui.profile.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.res.ViewIds
import ru.mibetec.base.ui.base.BaseMvvmFlowFragment
import ru.mibetec.base.ui.base.ScreenAnimation

class ProfileFlowFragment : BaseMvvmFlowFragment<ProfileFlowViewModel, ProfileFlowViewModel.Listener>() {

    override val containerId: Int = ViewIds.profileFlowContainer

    override fun resolveAnimation(currentFragment: Fragment?, nextFragment: Fragment): ScreenAnimation {
        return ScreenAnimation.NONE
    }

    /**
     * Always returns true, so the back press is reported as handled here and the view model
     * decides what going back means.
     */
    override fun onBackPressed(): Boolean {
        viewModel.navigateBack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        val root = FrameLayout(requireContext())
        root.id = ViewIds.profileFlowContainer
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return root
    }

    override fun handleEffect(eff: ProfileFlowViewModel.Listener) {
        return when (eff) {
            else -> {}
        }
    }

    fun navigateToPath(profilePath: ProfilePath) {
        viewModel.navigateTo(profilePath)
    }

    companion object {
        fun create(): ProfileFlowFragment {
            return ProfileFlowFragment()
        }
    }
}
