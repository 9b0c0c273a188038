/*
 * Stores the cached regions, which are cleared, read, and written one at a time or in bulk.
 */
package ru.mibetec.model.region.local;

import java.util.List;

/**
 * The cached regions of the country (StaticDatabase).
 */
public interface RegionDao {
    void deleteAll();

    List<Region> getAll();

    void insertAll(List<Region> regions);

    void insert(Region region);
}
