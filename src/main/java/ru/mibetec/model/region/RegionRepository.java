package ru.mibetec.model.region;

import io.reactivex.Single;

import ru.mibetec.base.model.base.NetworkResource;
import ru.mibetec.model.region.local.Region;

import timezone.TimeZoneProvider;

/**
 * Extends TimeZoneProvider, so any repository can also serve as the time zone source.
 */
public interface RegionRepository extends TimeZoneProvider {
    Single fetchRegion(long regionId);

    Region getRegion(long regionId);

    io.reactivex.subjects.a_2 getCurrentRegionSubject();

    Region getCurrentRegion();

    NetworkResource getNetworkResource();

    boolean hasCurrentRegion();

    Single fetchRegions();
}
