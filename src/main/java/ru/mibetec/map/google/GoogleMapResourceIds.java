package ru.mibetec.map.google;

/**
 * Contains IDs of Android resources of the Google map module.
 */
public abstract class GoogleMapResourceIds {
    /**
     * Holds the id of the map view inside the Google map layout.
     */
    public static int mapViewId = 2131362770;

}
