/*
 * Keeps one session token in key-value storage under "session" and remembers every token it has
 * stored, so an earlier token cannot replace a later one. Constructing a store also registers it
 * as the process-wide current provider.
 */
package ru.mibetec.base.model.session

import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.nullableStringPreference
import ru.mibetec.base.model.country.Country

/**
 * Stores the session token. [saveSession] ignores tokens that have been stored before.
 */
@Suppress("LeakingThis")
class JsonSessionStore(
        private val storage: KeyValueStorage,
        override val country: Country) : SessionProviderContract {
    private var storedSession: String? by storage.nullableStringPreference("session")

    private var sessions = HashSet<String>()

    /**
     * The most recently constructed store replaces any earlier one in current.
     */
    init {
        current = this

        val stored = storedSession
        if (stored != null) {
            sessions.add(stored)
        }
    }

    @Synchronized
    override fun saveSession(session: String?) {
        // Example: saving "a" then "b", then "a" again, ignores the last call and "b" stays;
        // saving null still clears the token but adds nothing to the set.
        if (sessions.contains(session)) return

        if (storedSession != session) {
            storedSession = session
            storedSession?.let { sessions.add(it) }
        }
    }

    @get:Synchronized
    override val session: String? get() = storedSession

    companion object {
        @JvmStatic
        var current: SessionProviderContract? = null
            private set

        @Suppress("Unused")
        @JvmStatic
        val instance: SessionProviderContract
            get() = current ?: throw IllegalStateException(
                    "Inject ${Companion::class.java.simpleName} at Application.onCreate()")
    }

}
