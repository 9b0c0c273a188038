/*
 * Holds no state; it forwards the application to one SDK initializer on the caller's thread.
 */
package setup

import android.app.Application
import ru.mibetec.model.analytics.systems.mindbox.MindboxInitializer

/** Starts the SDKs that App.onCreate does not start itself. */
object SdkInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        MindboxInitializer.initialize(application)
    }
}
