package map.view;

/**
 * Read-only point that exposes latitude and longitude as doubles.
 */
public interface LatLng2 {
    double getLatitude();
    double getLongitude();
}
