/*
 * Hosts a nested stack of screens inside one container of this fragment, driven by its own
 * Cicerone router that children and the presenter reach through getComponent. The Cicerone sits in
 * a map shared by all instances and keyed by uniqueId, so a fragment recreated with the same
 * arguments gets the same router back; onFinishing drops it. The navigator is only attached
 * between onResume and onPause. Back goes first to the visible child, then the local stack, then
 * the parent flow, the parent back stack or the activity.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.utils.clearSavedState

/**
 * Fragment with built-in nested local navigation, with history/back-stack of
 * local screens, and visual/animations transitions.
 */
abstract class BaseMoxyFlowFragment<P : BaseMoxyFlowPresenter<*>> : BaseMoxyFragment<P>(),
    BackPressHandler, FlowComponentHolder {

    /**
     * Built on first use, which reads uniqueId from the arguments; a second fragment with the same
     * id shares this instance rather than creating a new one.
     */
    private val cicerone by lazy {
        ciceroneCache.getOrPut(uniqueId) { Cicerone.create(Router()) } as Cicerone<Router>
    }

    private lateinit var navigator: AppNavigator

    protected abstract val containerId: Int

    private companion object {

        /**
         * Kept only in memory and shared by every subclass; values are stored as Any, so the read
         * above casts them back.
         */
        private val ciceroneCache = hashMapOf<String, Any>()
    }

    override fun getComponent(): Cicerone<Router> = cicerone

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rebuilt on each attach so it points at the current activity and at the child manager
        // that owns containerId.
        navigator = MoxyFlowNavigator(requireActivity(), containerId, childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // No cached flow for this id after recreation: clear the restored fragment state
        if (!ciceroneCache.containsKey(uniqueId) && savedInstanceState != null) {
            // This runs before super.onCreate, so it happens before the base Fragment restores
            // child fragments from that state.
            clearSavedState()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onFinishing() {
        super.onFinishing()
        // The only place the entry is removed, after the base class has decided the flow is really
        // leaving.
        ciceroneCache.remove(uniqueId)
    }

    override fun onPause() {
        // While no navigator is set, router commands wait in the holder until onResume sets one
        // again.
        component.getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        component.getNavigatorHolder().setNavigator(navigator)
    }

    override fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentById(containerId)
        // Always returns true; if the child does not consume back, exit on this flow's router ends
        // in MoxyFlowNavigator.back.
        if (fragment is BackPressHandler && fragment.onBackPressed()
        ) {
            return true
        }
        component.router.exit()
        return true
    }

    /**
     * Screen animation
     *
     * Override method for easy custom animations.
     *
     * @param currentFragment fragment to hide
     * @param nextFragment fragment to show
     * @return animation for nested screen case
     */
    open fun resolveAnimation(currentFragment: Fragment?, nextFragment: Fragment): ScreenAnimation {
        // A null current fragment means the container is empty, so the first screen appears
        // without a slide.
        return if (currentFragment == null) {
            ScreenAnimation.NONE
        }
        else  {
            ScreenAnimation.SLIDE
        }
    }

    inner class MoxyFlowNavigator(
        activity: FragmentActivity,
        containerId: Int,
        fragmentManager: FragmentManager
    ) : AppNavigator(activity, containerId, fragmentManager) {

        /**
         * We make the local navigator to work with local stack before navigating to the outer directly.
         */
        override fun back() {
            val localFragments = localStackCopy
            // Example: with entries A and B, one pop shows A and the list shrinks to A, keeping it
            // in step with the child back stack.
            if (localFragments.isNotEmpty()) {
                fragmentManager.popBackStackImmediate()
                localFragments.removeAt(localFragments.size - 1)
            }
            else {
                val parent = parentFragment
                // With no local history, exit is passed to the enclosing flow, so back climbs one
                // flow at a time.
                if (parent is FlowComponentHolder) {
                    parent.component.router.exit()
                }
                else if (parentFragmentManager.backStackEntryCount > 0) {
                    parentFragmentManager.popBackStackImmediate()
                }
                else activityBack()

            }

        }

        override fun forward(command: Forward) {
            when (val screen = command.screen) {
                is BaseFlowHost -> this.showDialog(screen)
                else -> super.forward(command)
            }
        }

        override fun replace(command: Replace) {
            // Dialog hosts are refused here, so they can only be opened through forward.
            if (command.screen is BaseFlowHost) {
                throw IllegalArgumentException("Cannot replace with ${BaseFlowHost::class.simpleName}")
            }
            else super.replace(command)
        }

        override fun setupFragmentTransaction(
            screen: FragmentScreen,
            fragmentTransaction: FragmentTransaction,
            currentFragment: Fragment?,
            nextFragment: Fragment
        ) {
            super.setupFragmentTransaction(
                screen,
                fragmentTransaction,
                currentFragment,
                nextFragment
            )
            // Runs for every transaction this navigator builds, so overriding resolveAnimation
            // changes all moves in the container.
            val animation = this@BaseMoxyFlowFragment.resolveAnimation(currentFragment, nextFragment)

            fragmentTransaction.setCustomAnimations(
                animation.enter, animation.exit, animation.popEnter, animation.popExit
            )
        }

        fun showDialog(dialogScreen: BaseFlowHost) {
            dialogScreen.createRouter(fragmentFactory).show(fragmentManager, "dialog")
        }

    }
}
