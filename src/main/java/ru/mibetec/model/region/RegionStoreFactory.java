/*
 * Exposes the region repository under the narrower TimeZoneProvider type by passing it through the
 * regions module's provideRegionSource. The repository comes from its provider on each get call,
 * so any reuse depends on how that provider is set up.
 */
package ru.mibetec.model.region;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import timezone.TimeZoneProvider;

public final class RegionStoreFactory implements Factory {
    private final RegionsModule module;
    private final Provider regionRepositoryProvider;

    public RegionStoreFactory(RegionsModule regionsModule, Provider regionRepositoryProvider) {
        this.module = regionsModule;
        this.regionRepositoryProvider = regionRepositoryProvider;
    }

    public static RegionStoreFactory create(RegionsModule regionsModule, Provider regionRepositoryProvider) {
        return new RegionStoreFactory(regionsModule, regionRepositoryProvider);
    }

    public static TimeZoneProvider provideRegionStore(RegionsModule regionsModule, RegionRepository regionRepository) {
        // A null from provideRegionSource is turned into a NullPointerException by
        // checkNotNullFromProvides rather than being returned.
        return Preconditions.checkNotNullFromProvides(regionsModule.provideRegionSource(regionRepository));
    }

    @Override
    public TimeZoneProvider get() {
        // The repository provider is read on every call; the cast throws ClassCastException if it
        // yields something other than a RegionRepository.
        return provideRegionStore(this.module, (RegionRepository) this.regionRepositoryProvider.get());
    }
}
