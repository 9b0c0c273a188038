/*
 * get takes the expected class for a typed result and may return null; put accepts a null value.
 */
package storage

/** A store of single values by key, as the config overrides keep them. */
interface KeyValueStore {
    fun remove(key: String)
    fun put(key: String, value: Any?)
    fun <T : Any> get(key: String, cls: Class<T>): T?
    fun contains(key: String): Boolean
}
