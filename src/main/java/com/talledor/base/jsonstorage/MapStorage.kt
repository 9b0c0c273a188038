/*
 * Holds one section of key-value data as a mutable map and reports each change upward as
 * parent.onValueChanged(sectionName, key, value), with null meaning removal. namespace gives a
 * child MapStorage whose parent is this instance, and onValueChanged rebuilds that child's sub-map
 * here and forwards it, so a change climbs section by section to the top listener.
 */
package com.talledor.base.jsonstorage

import com.talledor.base.jsonstorage.error.SectionDisposedException

/// ATTENTION! Not Recursive now
internal class MapStorage(map: Map<String, Any?> = mutableMapOf(), private val sectionName: String = "data", private var parent: StorageChangeListener? = null) : KeyValueStorage, StorageChangeListener {
    /**
     * A copy, so puts never change the map passed in; getMap returns this copy, and edits made
     * through it skip the parent notifications.
     */
    private val values: MutableMap<String, Any?> = map.toMutableMap()
    private val keys: Set<String> = map.keys
    private val size: Int = map.size

    fun getMap(): MutableMap<String, Any?> {
        return values
    }

    fun setParent(p: StorageChangeListener?) {
        parent = p
    }

    @Synchronized
    private fun putValue(key: String, value: Any?) {
        values[key] = value
        parent?.onValueChanged(sectionName, key, value)
    }

    @Synchronized
    override fun remove(key: String) {
        values.remove(key)
        parent?.onValueChanged(sectionName, key, null)
    }

    // Drops every key that is not listed; a null list drops all keys
    @Synchronized
    override fun removeAll(keys: List<String>?) {
        val keysToKeep = keys ?: emptyList()
        // Keys are collected before removal so the map is not changed while iterated; e.g. values
        // {a, b, c} with keys [b] drops a and c and sends two null notifications.
        val keysToRemove = values.keys.filter { it !in keysToKeep }
        keysToRemove.forEach { values.remove(it) }
        keysToRemove.forEach { parent?.onValueChanged(sectionName, it, null) }
    }

    override fun putInt(key: String, value: Int) {
        putValue(key, value)
    }

    @Synchronized
    override fun getInt(key: String, defaultValue: Int): Int {
        // A missing key stores the default and notifies the parent. A stored value that is null or
        // not a Number throws; the file gives back whole numbers as Long.
        return if (values.containsKey(key)) {
            (values[key] as Number).toInt()
        } else {
            putValue(key, defaultValue)
            defaultValue
        }
    }

    @Synchronized
    override fun getIntOrNull(key: String): Int? {
        // as? yields null for a missing key, a stored null or a non-number, so this never throws.
        return (values[key] as? Number)?.toInt()
    }

    override fun putBoolean(key: String, value: Boolean) {
        putValue(key, value)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return if (values.containsKey(key)) {
            values[key] as Boolean
        } else {
            putValue(key, defaultValue)
            defaultValue
        }
    }

    override fun getBooleanOrNull(key: String): Boolean? {
        return values[key] as? Boolean
    }

    override fun putString(key: String, value: String) {
        putValue(key, value)
    }

    @Synchronized
    override fun getString(key: String, defaultValue: String): String {
        return if (values.containsKey(key)) {
            values[key] as String
        } else {
            putValue(key, defaultValue)
            defaultValue
        }
    }

    override fun getStringOrNull(key: String): String? {
        return values[key] as? String
    }

    override fun putLong(key: String, value: Long) {
        putValue(key, value)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return if (values.containsKey(key)) {
            (values[key] as Number).toLong()
        } else {
            putValue(key, defaultValue)
            defaultValue
        }
    }

    override fun getLongOrNull(key: String): Long? {
        return (values[key] as? Number)?.toLong()
    }

    override fun contains(key: String): Boolean {
        return values.containsKey(key)
    }

    override fun namespace(name: String): KeyValueStorage {
        if (values.containsKey(name)) {
            // A non-map value throws rather than being overwritten; each call builds a fresh child
            // holding its own copy, so two handles for one name miss each other's later writes.
            val map = values[name] as? Map<String, Any?> ?: throw ClassCastException("Tried to get subsection of $sectionName by key $name but got primitive instead")
            return MapStorage(map, name, this)
        } else {
            // The empty section is stored here before the child exists, so the child's first
            // change finds it in onValueChanged instead of throwing.
            val newMap = mutableMapOf<String, Any?>()
            putValue(name, newMap)
            parent?.onValueChanged(sectionName, name, newMap)
            return MapStorage(newMap, name, this)
        }
    }

    @Synchronized
    override fun onValueChanged(childKey: String, key: String, value: Any?) {
        // The child's section is copied, edited and stored back, then sent up whole; e.g. setting
        // b=1 in section ui under root data reaches the root's parent as (data, ui, {…, b=1}).
        val nestedSection = (values[childKey] as Map<String, Any?>?)?.toMutableMap()
        if (nestedSection != null) {
            if (value != null) {
                nestedSection[key] = value
            } else {
                nestedSection.remove(key)
            }
            values[childKey] = nestedSection
            parent?.onValueChanged(sectionName, childKey, nestedSection)
        } else {
            // Reached when this section no longer holds a map under childKey, such as after it was
            // removed while a child handle was still in use.
            throw SectionDisposedException(sectionName, "Attempt to change disposed section $childKey")
        }
    }

    override fun flush() {
        parent?.flush()
    }

}
