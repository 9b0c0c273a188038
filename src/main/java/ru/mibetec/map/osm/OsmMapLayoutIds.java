package ru.mibetec.map.osm;

/**
 * Contains IDs of Android layout resources of the OSM map module.
 */
public abstract class OsmMapLayoutIds {
    /**
     * Layout that hosts the OSM map view.
     */
    public static int mapLayoutId = 2131558811;

}
