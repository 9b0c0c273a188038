/*
 * Keeps one view model per screen id until removed, creating it lazily from the factory on first
 * request.
 */
package app.viewmodel

import com.talledor.base.mvvm.ViewModel

object ViewModelCache {

    private val cache: MutableMap<String, ViewModel<*, *>> = mutableMapOf()

    /**
     * Returns the cache itself, so later additions and removals show through.
     */
    fun getViewModels(): Map<String, ViewModel<*, *>> {
        return cache
    }

    fun remove(uniqueScreenId: String) {
        cache.remove(uniqueScreenId)
    }

    fun <T : ViewModel<*, *>> getOrCreate(uniqueScreenId: String, factory: () -> T): T {
        return cache.getOrPut(uniqueScreenId) { factory() } as T
    }
}
