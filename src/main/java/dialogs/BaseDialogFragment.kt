/*
 * Hands Dagger's dispatching injector to child fragments and injects this dialog's own fields at
 * attach.
 */
package dialogs

import android.content.Context
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import moxy.MvpAppCompatDialogFragment
import javax.inject.Inject

/**
 * Dialog fragment whose presenters are Moxy's and whose fields Dagger injects on attach, before
 * any presenter is created.
 */
abstract class BaseDialogFragment : MvpAppCompatDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the lateinit injector is set before the
        // superclass's attach handling runs. Reading androidInjector any earlier throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
