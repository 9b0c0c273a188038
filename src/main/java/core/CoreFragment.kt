/*
 * Fragment base joining Moxy with dagger.android: onAttach injects the fragment, which fills
 * androidInjector, and the fragment then hands that injector to child fragments that inject
 * themselves.
 */
package core

import android.content.Context
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import moxy.MvpAppCompatFragment
import javax.inject.Inject

/**
 * Base of the app's fragments: a Moxy delegate holder (screens take their presenters through
 * moxyPresenter), injected by dagger.android when attached.
 */
abstract class CoreFragment : MvpAppCompatFragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so injected fields are set before any lifecycle
        // code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
