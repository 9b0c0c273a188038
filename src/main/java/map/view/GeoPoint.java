/*
 * Contract for any type that can report a latitude and longitude as doubles.
 */
package map.view;

/**
 * Read-only point that exposes latitude and longitude as doubles.
 */
public interface GeoPoint {
    double getLatitude();
    double getLongitude();
}
