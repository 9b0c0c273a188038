/*
 * Reads and writes the stored server config as one JSON text.
 */
package ru.mibetec.model.appconfig.server.local;

/**
 * The app server config kept as one JSON row (StaticDatabase).
 */
public interface AppServerConfigDao {
    String loadJson();

    void saveJson(String json);
}
