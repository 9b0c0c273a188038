package map.view;

/**
 * Map camera operations. zoomTo takes a zoom level and a padding in pixels.
 */
public interface MapController {

    void setCenter(LatLng2 point);

    boolean zoomTo(int zoom, int paddingPx);

    void animateTo(LatLng2 point);

    boolean zoomIn();

    boolean zoomOut();
}
