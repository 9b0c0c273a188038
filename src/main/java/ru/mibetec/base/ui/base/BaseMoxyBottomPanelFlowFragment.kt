package ru.mibetec.base.ui.base

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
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
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatDialogFragment
import com.zenberel.delivery.client.R

/**
 * Базовый класс для фрагментов с навигацией, созданных поверх другого экрана (Bottom Panel и т.п.).
 */
@Suppress("DEPRECATION")
abstract class BaseMoxyBottomPanelFlowFragment<P : BaseMoxyFlowPresenter<*>> :
        MvpAppCompatDialogFragment(),
        HasAndroidInjector,
        BackPressHandler,
        FlowComponentHolder {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject lateinit var presenterProvider: Provider<P>

    /**
     * The id is stored in arguments, so a fragment recreated from saved state finds its Cicerone
     * again in instances.
     */
    val uniqueId: String by lazy {
        val arg = arguments?.getString("UNIQUE_FRAGMENT_ID")
        arg ?: UUID.randomUUID().toString().also {
            arguments =
                (arguments ?: Bundle()).apply { putString("UNIQUE_FRAGMENT_ID", it) }
        }
    }

    // навигация живёт, пока жив инстанс с этим uniqueId
    private val cicerone: Cicerone<Router> by lazy {
        // Navigation state is shared through a static map keyed by uniqueId, so it outlives a
        // recreated fragment instance.
        instances.getOrPut(uniqueId) { Cicerone.create(Router()) }
    }

    private lateinit var navigator: AppNavigator

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    open fun createPresenter(): P = presenter

    abstract val presenter: P
    protected abstract val containerId: Int

    override fun onBackPressed(): Boolean {
        // A child that handles back stops the default; otherwise the flow router steps back, and
        // with no screen left to pop the panel is dismissed. Always true, so back never leaves
        // this panel unhandled.
        val childFragment = childFragmentManager.findFragmentById(containerId)
        if (childFragment !is BackPressHandler || !childFragment.onBackPressed()) {
            if (childFragmentManager.backStackEntryCount > 0) getComponent().router.exit() else dismiss()
        }
        return true
    }

    protected open fun releaseInstance() {
        (this as? RetainedInstance<*>)?.onRelease()
        // Drops the Cicerone; a later fragment with the same id would get a fresh router.
        instances.remove(uniqueId)
    }

    /** Переопределить, чтобы настроить анимацию переключения экранов */
    open fun chooseScreenAnimation(currentFragment: Fragment?, nextFragment: Fragment): ScreenAnimation =
        when (currentFragment) {
            null -> ScreenAnimation.NONE
            else -> ScreenAnimation.FADE
        }

    override fun getTheme() = R.style.bottomPanelDialogTheme

    override fun getComponent(): Cicerone<Router> = cicerone

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        navigator = FlowNavigator(this, requireActivity(), containerId, childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // если фрагмент теоретически можно восстановить, но в сетке приложения нет ни одного фрагмента (инстанса),
        // то восстанавливать нет смысла, можно просто пересоздать фрагмент без state
        if (instances.isEmpty() && savedInstanceState != null) {
            // With an empty map the saved navigation stack has no Cicerone behind it, so the saved
            // state is dropped.
            super.onCreate(null)
        } else {
            super.onCreate(savedInstanceState)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // если активность завершается, то onSaveInstanceState не будет и фрагмент сам умрёт, инстанс можно освободить
        if (requireActivity().isFinishing) {
            releaseInstance()
            return
        }

        // если уже сохранилось состояние фрагмента, то будет восстановление, фрагмент будет жить
        if (isStateSaved) return

        // прорвёмся в родители, если найдём, что кто-то родитель умирает, то тоже надо умереть
        var parentRemoving = false
        var parent = parentFragment
        // Walks up until some ancestor is being removed; the flow must then be released with it.
        while (!parentRemoving && parent != null) {
            parentRemoving = parent.isRemoving
            parent = parent.parentFragment
        }

        // если не сохраняется состояние и сам умираю,
        // или состояние не сохраняется и умер кто-то из родителей, то умереть
        if (isRemoving || parentRemoving) {
            releaseInstance()
        }
    }

    override fun onPause() {
        // The navigator is detached while paused so commands are buffered by Cicerone instead of
        // touching a fragment manager that may have saved state.
        getComponent().getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        getComponent().getNavigatorHolder().setNavigator(navigator)
    }


    override fun setArguments(args: Bundle?) {
        // Replacing arguments would otherwise lose the stored id and split the flow from its
        // Cicerone.
        if (args != null && !args.containsKey("UNIQUE_FRAGMENT_ID")) {
            val arg = arguments?.getString("UNIQUE_FRAGMENT_ID")
            if (arg != null) {
                args.putString("UNIQUE_FRAGMENT_ID", arg)
            }
        }
        super.setArguments(args)
    }

    override fun onStart() {
        super.onStart()
        // Full-screen dialog window; -1 is MATCH_PARENT for both sides.
        dialog!!.window!!.setLayout(-1, -1)
        dialog!!.setOnKeyListener { dialogInterface, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> when (event.action) {
                    // Only key up triggers back, so one press does not step back twice.
                    KeyEvent.ACTION_UP -> onBackPressed()
                    else -> false
                }
                else -> false
            }
        }
    }

    class FlowNavigator(
        private val owner: BaseMoxyBottomPanelFlowFragment<*>,
        activity: FragmentActivity,
        containerId: Int,
        fragmentManager: FragmentManager,
    ) : AppNavigator(activity, containerId, fragmentManager) {

        /**
         * Pops one screen of this flow while any remain; on an empty stack the owner handles back.
         */
        override fun back() {
            if (localStackCopy.isNotEmpty()) {
                fragmentManager.popBackStackImmediate()
                localStackCopy.removeAt(localStackCopy.lastIndex)
            } else {
                owner.onBackPressed()
            }
        }

        /**
         * Nested flow hosts are refused in both forward and replace; this throws at navigation
         * time.
         */
        override fun forward(command: Forward) {
            (command.screen as? BaseFlowHost)?.also {
                throw IllegalArgumentException("Please don't show bottom panel from another bottom panel- it doesn't look good")
            }
            super.forward(command)
        }


        override fun replace(command: Replace) {
            (command.screen as? BaseFlowHost)?.let {
                throw IllegalArgumentException("Cannot replace with ${BaseFlowHost::class.simpleName}")
            }
            super.replace(command)
        }

        override fun setupFragmentTransaction(
            screen: FragmentScreen,
            fragmentTransaction: FragmentTransaction,
            currentFragment: Fragment?,
            nextFragment: Fragment
        ) {
            super.setupFragmentTransaction(screen, fragmentTransaction, currentFragment, nextFragment)
            // Animation is applied after the default setup so the owner's choice overrides it.
            val anim = owner.chooseScreenAnimation(currentFragment, nextFragment)
            fragmentTransaction.setCustomAnimations(
                anim.enter,
                anim.exit,
                anim.popEnter,
                anim.popExit
            )
        }
    }

    private companion object {
        /**
         * Process-wide, and lost with the process; that is why onCreate ignores saved state when
         * it is empty.
         */
        val instances = HashMap<String, Cicerone<Router>>()
    }
}
