/*
 * Keeps a state stream and registers each newly constructed holder as the one returned by static
 * lookup.
 */
package app.state

import io.reactivex.subjects.a_2

class AppStateHolder : StateProvider {

    override val state: a_2<Any> = a_2.h0()

    companion object {
        private lateinit var instance: AppStateHolder

        // Throws if no holder has been constructed yet, since instance is lateinit.
        @JvmStatic
        fun getInstance(): StateProvider {
            return instance
        }
    }

    init {
        instance = this
    }
}
