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
        super.attachBaseContext(base)
        holder = this
    }

    companion object {
        private var holder: Context? = null

        @JvmStatic
        val context: Context
            get() = checkNotNull(holder) { "The application is not attached yet" }
    }
}
