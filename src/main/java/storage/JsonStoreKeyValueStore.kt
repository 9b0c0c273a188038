/*
 * Adapts KeyValueStorage to KeyValueStore, supporting only Boolean and String values and throwing
 * NotImplementedError for any other type.
 */
package storage

import com.talledor.base.jsonstorage.KeyValueStorage

class JsonStoreKeyValueStore(private val storage: KeyValueStorage) : KeyValueStore {

    override fun remove(key: String) {
        storage.remove(key)
    }

    /**
     * A null value reaches the else branch, where value!! throws NullPointerException before the
     * message is built.
     */
    override fun put(key: String, value: Any?) = when (value) {
        is Boolean -> storage.putBoolean(key, value)
        is String -> storage.putString(key, value)
        else -> throw NotImplementedError("Save is not implemented for type ${value!!::class.simpleName}")
    }

    override fun <T : Any> get(key: String, cls: Class<T>): T? =
        when (cls) {
            // A missing Boolean key reads as false, never null, while a missing String key reads
            // as null.
            Boolean::class.java -> storage.getBoolean(key, false)
            String::class.java -> storage.getStringOrNull(key)
            else -> throw NotImplementedError("Get is not implemented for type ${cls.simpleName}")
        } as T?

    override fun contains(key: String): Boolean = storage.contains(key)
}
