/*
 * The flag lives in the key-value storage under welcomeBackNeeded with a default of false. prepare
 * sets it, onPanelClosed clears it, and isWelcomeBackNeeded reads it back.
 */
package welcome

import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.booleanPreference
import welcomeback.WelcomeBackProvider

/** Remembers whether the welcome-back panel is due; it is due from a restored session until closed. */
class MessengerStateStore(storage: KeyValueStorage) : WelcomeBackProvider {

    private var welcomeBackNeeded: Boolean by storage.booleanPreference("welcomeBackNeeded", false)

    fun isWelcomeBackNeeded(): Boolean = welcomeBackNeeded

    override fun prepare() {
        welcomeBackNeeded = true
    }

    fun onPanelClosed() {
        welcomeBackNeeded = false
    }
}
