package ru.mibetec.base.ui.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import moxy.MvpAppCompatFragment
import javax.inject.Provider
import java.util.UUID
import javax.inject.Inject

/**
 * MvpFragment.
 */
abstract class BaseMoxyFragment<P : BaseMoxyPresenter<*>> : MvpAppCompatFragment(),
    HasAndroidInjector, BackPressHandler {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Unique screen/flow id to discern use cases.
     */
    val uniqueId: String by lazy {
        // The id is stored in arguments so it survives recreation; the first read on a fragment
        // without one creates a random UUID and writes it back.
        arguments?.getString(UNIQUE_FRAGMENT_ID) ?: UUID.randomUUID().toString().also { id ->
            arguments = (arguments ?: Bundle()).also {
                it.putString(UNIQUE_FRAGMENT_ID, id)
            }
        }
    }

    private companion object {
        const val UNIQUE_FRAGMENT_ID = "UNIQUE_FRAGMENT_ID"
    }

    /**
     * Create presenter instance.
     */
    open fun createPresenter(): P = presenter

    abstract val presenter: P

    @Inject
    lateinit var presenterProvider: Provider<P>

    /**
     * Inject before presenter instantiation and creation.
     */
    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so presenterProvider and androidInjector are set
        // before Moxy creates the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    protected open fun onFinishing() {
        if (this is RetainedInstance<*>) {
            this.onRelease()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // User is exiting, we can release all related components.
        if (requireActivity().isFinishing) {
            onFinishing()
            return
        }
        // This avoids the case when isRemoving returns true because the fragment is "removing"
        // but the state has already been saved. In this case, we don't want to destroy anything yet
        // since the fragment may still be restored later.
        if (isStateSaved) return

        // A child of a removed parent reports isRemoving false, so the ancestors are walked to
        // detect that the whole subtree is going away.
        var ancestorIsBeingRemoved = false
        var parent: Fragment? = parentFragment
        while (!ancestorIsBeingRemoved && parent != null) {
            ancestorIsBeingRemoved = parent.isRemoving
            parent = parent.parentFragment
        }

        if (isRemoving || ancestorIsBeingRemoved) {
            onFinishing()
        }
    }

    override fun onBackPressed(): Boolean = false

    /**
     * Keeps the existing unique ID when new arguments without one are set.
     */
    override fun setArguments(args: Bundle?) {
        // Null args count as containing the id, so nothing is copied; otherwise an existing id is
        // carried into the new bundle.
        val containsUniqueId = args?.containsKey(UNIQUE_FRAGMENT_ID) ?: true
        if (!containsUniqueId) {
            arguments?.getString(UNIQUE_FRAGMENT_ID)?.let {
                args?.putString(UNIQUE_FRAGMENT_ID, it)
            }
        }
        super.setArguments(args)
    }
}
