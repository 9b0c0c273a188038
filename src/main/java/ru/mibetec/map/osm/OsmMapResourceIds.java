package ru.mibetec.map.osm;

/**
 * Contains IDs of Android resources of the OSM map module.
 */
public abstract class OsmMapResourceIds {
    /**
     * Differs from the Google module's mapViewId, which shares its value with mapContainerId
     * below.
     */
    public static int mapViewId = 2131362205;
    /**
     * Same value as GoogleMapResourceIds.mapViewId, so both modules address one container.
     */
    public static int mapContainerId = 2131362770;
}
