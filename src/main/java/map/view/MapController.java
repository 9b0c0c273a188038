/*
 * Map camera control: centering, animated moves, and zooming by step or to a level.
 */
package map.view;

public interface MapController {

    void setCenter(GeoPoint point);

    boolean zoomTo(int zoom, int paddingPx);

    void animateTo(GeoPoint point);

    boolean zoomIn();

    boolean zoomOut();
}
