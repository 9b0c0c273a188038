package ru.mibetec.map.google;

/**
 * Contains IDs of Android string resources of the Google map module.
 */
public abstract class GoogleMapKeyIds {
    /**
     * String resource id that holds the map API key.
     */
    public static int mapApiKeyId = 2131886578;

}
