/*
 * Manages the fragments shown in one container view of a subclass's layout. Subclasses can set a
 * root fragment, push a fragment on top of it and pop back to it. Every transaction applies the
 * four animations of the chosen FragmentAnimation. A back press goes first to the fragment in the
 * container when it implements BackPressHandler.
 */
package com.zenberel.delivery.client.ui

import androidx.fragment.app.Fragment
import ru.mibetec.base.ui.base.BackPressHandler

/* Activity that keeps a stack of fragments inside a single container view */
abstract class FragmentStackActivity : BaseActivity() {
    /**
     * Every transaction and onBackPressed read this id, so the content view holding it must be set
     * before any of these methods is called.
     */
    protected abstract val containerId: Int

    /**
     * Whatever is in the container is replaced by newRoot, and existing back-stack entries are
     * left as they are.
     */
    fun replaceFragmentStack(
        newRoot: Fragment,
        tag: String? = null,
        animation: FragmentAnimation = FragmentAnimation.SLIDE,
    ) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(animation.enter, animation.exit, animation.popEnter, animation.popExit)
            .replace(containerId, newRoot)
            .apply {
                // A tag records the replace on the back stack, so back returns to the previous
                // content, and commit() throws if state is already saved. Without a tag there is
                // no entry, and commitAllowingStateLoss does not throw after onSaveInstanceState,
                // but the change can be lost on restore.
                if (tag != null) {
                    addToBackStack(tag)
                    commit()
                } else {
                    commitAllowingStateLoss()
                }
            }
    }

    /** Replaces the root the same way; the name the activities call on their first screen. */
    fun replaceFragment(
        fragment: Fragment,
        tag: String? = null,
        animation: FragmentAnimation = FragmentAnimation.SLIDE,
    ) = replaceFragmentStack(fragment, tag, animation)

    /**
     * Shows a fragment in the container: the first one becomes the root, a later one replaces the
     * current on the back stack, so popFragment returns to it.
     */
    fun showFragment(
        fragment: Fragment,
        tag: String? = null,
        animation: FragmentAnimation = FragmentAnimation.SLIDE,
    ) {
        // This is checked before the transaction, so the first fragment gets no back-stack entry
        // and a back press then reaches super.
        val hasRoot = supportFragmentManager.findFragmentById(containerId) != null
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(animation.enter, animation.exit, animation.popEnter, animation.popExit)
            .replace(containerId, fragment, tag)
            .apply { if (hasRoot) addToBackStack(tag) }
            .commit()
    }

    fun popFragment() {
        // This runs at once and does nothing on an empty stack.
        supportFragmentManager.popBackStackImmediate()
    }

    fun popAllFragments() {
        // The count is read once, because each popBackStack is only queued. With 3 entries, 3 pops
        // are queued and the stack is empty once they run.
        val backStackEntryCount = supportFragmentManager.backStackEntryCount
        for (i in 0 until backStackEntryCount) {
            supportFragmentManager.popBackStack()
        }
    }

    fun pushFragment(
        fragment: Fragment,
        tag: String? = null,
        animation: FragmentAnimation = FragmentAnimation.SLIDE,
    ) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(animation.enter, animation.exit, animation.popEnter, animation.popExit)
            .apply {
                // The current fragment is detached rather than removed, so its instance stays in
                // the manager and is reattached when this entry is popped.
                val rootFragment = supportFragmentManager.findFragmentById(containerId)
                if (rootFragment != null) {
                    detach(rootFragment)
                }
                add(containerId, fragment, tag)
                // An entry is always added, even with a null tag, so popFragment undoes the push.
                addToBackStack(tag)
                commit()
            }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(containerId)
        // If the handler returns true, it has consumed the press.
        if (fragment is BackPressHandler && fragment.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }
}
