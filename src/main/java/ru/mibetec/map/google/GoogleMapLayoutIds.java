package ru.mibetec.map.google;

/**
 * Contains IDs of Android layout resources of the Google map module.
 */
public abstract class GoogleMapLayoutIds {
    /**
     * Layout that hosts the Google map view.
     */
    public static int mapLayoutId = 2131558630;

}
