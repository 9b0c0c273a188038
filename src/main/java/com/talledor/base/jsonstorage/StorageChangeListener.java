/*
 * Callback told about one key's change, given the old value as a String and the new value as an
 * Object, plus a flush call.
 */
package com.talledor.base.jsonstorage;

public interface StorageChangeListener {
    void onValueChanged(String key, String oldValue, Object newValue);
    void flush();
}
