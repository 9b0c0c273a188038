package com.talledor.base.jsonstorage;

import java.util.List;

/**
 * Key-value storage with namespacing support.
 */
public interface KeyValueStorage {

    /** Whether this storage contains the given key */
    boolean contains(String key);

    /** Gets the integer value for the given key, or the given default. */
    int getInt(String key, int dfl);

    /** Gets the long value for the given key, or the given default. */
    long getLong(String key, long dfl);

    /** Gets the boolean value for the given key, or the given default. */
    boolean getBoolean(String key, boolean dfl);

    /** Gets the string value for the given key, or the given default. */
    String getString(String key, String dfl);

    /** Gets the integer value for the given key, or null. */
    Integer getIntOrNull(String key);

    /** Gets the long value for the given key, or null. */
    Long getLongOrNull(String key);

    /** Gets the boolean value for the given key, or null. */
    Boolean getBooleanOrNull(String key);

    /** Gets the string value for the given key, or null. */
    String getStringOrNull(String key);

    /**
     * Flushes this key-value storage.
     */
    void flush();

    /**
     * Stores an integer value for the given key.
     */
    void putInt(String key, int value);

    /**
     * Stores a long value for the given key.
     */
    void putLong(String key, long value);

    /**
     * Stores a boolean value for the given key.
     */
    void putBoolean(String key, boolean value);

    /**
     * Stores a string value for the given key.
     */
    void putString(String key, String value);

    /**
     * Removes the given key from the storage.
     */
    void remove(String key);

    /**
     * Removes all of the given keys from the storage.
     */
    void removeAll(List<String> keys);

    /**
     * Gets a namespaced view of this storage.
     */
    KeyValueStorage namespace(String ns);
}
