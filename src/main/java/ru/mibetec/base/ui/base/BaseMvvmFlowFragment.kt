/*
 * Gives an MVVM fragment its own nested screen stack in containerId, navigated by a Cicerone
 * router shared through getComponent. The Cicerone lives in a map kept across instances and keyed
 * by uniqueId, so a recreated fragment with the same arguments finds its router again;
 * clearViewModel removes the entry. The navigator comes from createNavigator on attach and is set
 * on the holder only while resumed. Back runs from the visible child through the local stack to
 * the enclosing flow or the activity.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.talledor.base.mvvm.ViewModel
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
abstract class BaseMvvmFlowFragment<VM : ViewModel<*, E>, E : Any> : BaseMvvmFragment<VM, E>(),
    BackPressHandler,
    FlowComponentHolder {

    /**
     * Lazy, so uniqueId is read from the arguments only when the component is first requested.
     */
    private val cicerone by lazy {
        ciceroneCache.getOrPut(uniqueId) { Cicerone.create(Router()) } as Cicerone<Router>
    }

    private lateinit var navigator: AppNavigator

    protected abstract val containerId: Int

    private companion object {

        /**
         * Entries stay until clearViewModel removes them; a missing key means a fresh Cicerone is
         * made.
         */
        private val ciceroneCache = hashMapOf<String, Any>()
    }

    override fun getComponent(): Cicerone<Router> = cicerone

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created on every attach, so it never holds on to an earlier activity or child manager.
        navigator = createNavigator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // No cached flow for this id after recreation: clear the restored fragment state
        if (!ciceroneCache.containsKey(uniqueId) && savedInstanceState != null) {
            // Done before super.onCreate, while the restored child state has not yet been applied.
            clearSavedState()
        }
        super.onCreate(savedInstanceState)
    }

    override fun clearViewModel() {
        super.clearViewModel()
        // The router is dropped after the base cleanup, so the next fragment with this id starts
        // with a new router.
        ciceroneCache.remove(uniqueId)
    }

    override fun onPause() {
        // Commands sent while paused are held by the navigator holder until onResume sets the
        // navigator.
        component.getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        component.getNavigatorHolder().setNavigator(navigator)
    }

    override fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentById(containerId)
        // The child in the container handles back first; otherwise exit goes to this flow's router
        // and reaches MvvmFlowNavigator.back, so the result is always true.
        if (fragment is BackPressHandler && fragment.onBackPressed()) {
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
    open fun resolveAnimation(
        currentFragment: Fragment?,
        nextFragment: Fragment
    ): ScreenAnimation {
        // An empty container, seen as a null current fragment, shows its first screen without a
        // slide.
        return if (currentFragment == null) {
            ScreenAnimation.NONE
        } else {
            ScreenAnimation.SLIDE
        }
    }

    /**
     * Called from onAttach; override it to supply a different navigator for this container.
     */
    protected open fun createNavigator(): AppNavigator {
        return MvvmFlowNavigator(requireActivity(), containerId, childFragmentManager)
    }

    inner class MvvmFlowNavigator(
        activity: FragmentActivity,
        containerId: Int,
        fragmentManager: FragmentManager
    ) : AppNavigator(activity, containerId, fragmentManager) {

        /**
         * We make the local navigator to work with local stack before navigating to the outer directly.
         */
        override fun back() {
            val localFragments = localStackCopy
            // Example: with entries A, B and C, a pop shows B and the list becomes A and B,
            // matching the child back stack.
            if (localFragments.isNotEmpty()) {
                fragmentManager.popBackStackImmediate()
                localFragments.removeAt(localFragments.size - 1)
            } else {
                val parent = parentFragment
                // With no local history, back moves to the enclosing flow's router; with no flow
                // parent it goes straight to activityBack.
                if (parent is FlowComponentHolder) {
                    parent.component.router.exit()
                } else activityBack()
            }
        }

        override fun forward(command: Forward) {
            when (val screen = command.screen) {
                is BaseFlowHost -> this.showDialog(screen)
                else -> super.forward(command)
            }
        }

        override fun replace(command: Replace) {
            // Dialog hosts are refused here, so forward is the only way to open one.
            if (command.screen is BaseFlowHost) {
                throw IllegalArgumentException("Cannot replace with ${BaseFlowHost::class.simpleName}")
            } else super.replace(command)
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
            // Asked for each transaction, so a subclass animation covers every forward and replace
            // here.
            val animation =
                this@BaseMvvmFlowFragment.resolveAnimation(currentFragment, nextFragment)

            fragmentTransaction.setCustomAnimations(
                animation.enter,
                animation.exit,
                animation.popEnter,
                animation.popExit
            )
        }

        fun showDialog(dialogScreen: BaseFlowHost) {
            // Uses the navigator's fragment factory and its child manager, so the dialog is owned
            // by this flow.
            dialogScreen.createRouter(fragmentFactory).show(fragmentManager, "dialog")
        }
    }
}
