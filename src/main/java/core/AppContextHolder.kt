/*
 * Application base for dagger.android: the framework calls applicationInjector, which returns the
 * subclass's createComponent, and attachBaseContext publishes the application itself as a static
 * context.
 */
package core

import android.content.Context
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

/**
 * Base of the Application: keeps the application context for code that has no other, and lets
 * the subclass build the Dagger component that injects it in onCreate.
 */
abstract class AppContextHolder : DaggerApplication() {

    protected abstract fun createComponent(): AndroidInjector<out AppContextHolder>

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = createComponent()

    override fun attachBaseContext(base: Context) {
        // super runs first so the base context is in place before this object is published.
        super.attachBaseContext(base)
        context = this
    }

    companion object {
        /** Read before the application is attached, it throws UninitializedPropertyAccessException. */
        @JvmStatic
        lateinit var context: Context
            /**
             * Only attachBaseContext assigns it.
             */
            private set
    }
}
