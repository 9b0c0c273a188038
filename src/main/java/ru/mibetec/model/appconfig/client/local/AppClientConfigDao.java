/*
 * Offers only whole-table operations: clear all, bulk insert and read all; none of them works on a
 * single key.
 */
package ru.mibetec.model.appconfig.client.local;

import java.util.List;

/**
 * The client config as key/value entries (StaticDatabase).
 */
public interface AppClientConfigDao {
    void deleteAll();

    void insertAll(List<AppClientConfigEntry> entities);

    List<AppClientConfigEntry> getAll();
}
