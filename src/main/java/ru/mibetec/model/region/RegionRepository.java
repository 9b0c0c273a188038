/*
 * Contract for region data: looking regions up by id, reading and switching the current region,
 * and publishing it through a BehaviorSubject, plus time-zone access inherited from
 * TimeZoneProvider.
 */
package ru.mibetec.model.region;

import androidx.annotation.Nullable;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import ru.mibetec.model.region.local.Region;
import ru.mibetec.model.region.local.RegionsNetworkResource;

import timezone.TimeZoneProvider;

public interface RegionRepository extends TimeZoneProvider {
    Single<Region> changeCurrentRegion(long newRegionId);

    /**
     * May return null, so callers must check the result before using it.
     */
    @Nullable
    Region getRegion(long regionId);

    BehaviorSubject<Region> getRegionSubject();

    Region getCurrentRegion();

    RegionsNetworkResource getRegionsResource();

    boolean hasCurrentRegion();

    Single<List<Region>> observeRegions();
}
