/*
 * Custom layout that shows a delivery order on an embedded map: numbered address markers, the
 * courier's current position and, for undelivered orders, the courier's earlier track points. On
 * its first layout it installs a map fragment in its container. After that, setOrder and onResume
 * lead to refreshMarkers, which rebuilds every marker from the order through buildMarkerList and
 * createMarker. Previous points arrive asynchronously from the OrderService and are stored before
 * a further refresh, and refreshing only happens while the map exists and onResume has marked the
 * view visible.
 */
package com.zenberel.delivery.client.ui.map;

import app.logging.LogKt;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import rx.Schedulers;

import com.google.android.gms.maps.model.LatLng;
import com.zenberel.delivery.client.ui.maps.MapWrapperFragment;

import java.util.ArrayList;
import java.util.List;

import ru.mibetec.base.utils.DensityUtils;
import ru.mibetec.map.base.BaseMapWrapperFragment;
import ru.mibetec.map.base.MapMarker;
import ru.mibetec.map.base.MarkerImage;
import ru.mibetec.model.appconfig.client.local.MapEngine;
import ru.mibetec.model.order.local.Address;
import ru.mibetec.model.order.local.CourierPoint;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.order.OrderService;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.region.RegionsProvider;

public class CourierLocationMapView extends RelativeLayout {
    private Order order;
    /**
     * Markers currently placed on the map; the list is cleared and refilled together with the map
     * on every refresh.
     */
    private final ArrayList<MapMarker> markers = new ArrayList<>();
    private BaseMapWrapperFragment mapFragment;
    private final RegionRepository regionsProvider = RegionsProvider.obtain();
    private float density;
    /**
     * Padding for the first camera fit: 56 dp, converted to pixels once at construction.
     */
    private final int markerPadding = DensityUtils.dpToPx(56);
    /**
     * Set after the first camera fit, so later refreshes update the markers without moving the
     * camera.
     */
    boolean markersDrawn = false;
    private OrderService orderProvider;
    /**
     * Raw list of CourierPoint from the last fetch; it is used only while the order is
     * undelivered.
     */
    private List previousPoints;
    private Boolean layoutDone = false;
    private boolean visible = false;

    public CourierLocationMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private Bitmap drawMarkerBitmap(int markerIconId, int markerHeight, int markerWidth, String number) {
        Drawable markerDrawable = getResources().getDrawable(markerIconId);
        // The bitmap always has the drawable's intrinsic size; the requested width and height only
        // change the bounds the drawable is painted into.
        Bitmap bitmap = Bitmap.createBitmap(markerDrawable.getIntrinsicWidth(), markerDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // A size of 0 means fill the canvas; otherwise the value is in dp, so a width of 32 at
        // density 2 gives 64 px.
        markerWidth = markerWidth == 0 ? canvas.getWidth() : (int) (markerWidth * density);
        markerHeight = markerHeight == 0 ? canvas.getHeight() : (int) (markerHeight * density);

        markerDrawable.setBounds(0, 0, markerWidth, markerHeight);
        markerDrawable.draw(canvas);

        if (!TextUtils.isEmpty(number)) {
            Paint paint = new Paint();
            // SRC mode writes the text pixels, including their alpha of 100 out of 255, over the
            // icon instead of blending them with it.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            paint.setTextSize(18 * density);
            paint.setTextScaleX(1);
            paint.setColor(Color.BLACK);
            paint.setAlpha(100);
            paint.setAntiAlias(true);

            // The text is roughly centred by shifting it left 5 dp per character. For "12" with a
            // 64 px width at density 2, x = 32 - 20 = 12 px, and the baseline sits at 46 px.
            canvas.drawText(number, markerWidth / 2.0f - (5 * number.length() * density), 23 * density, paint);
        }

        return bitmap;
    }

    private void showMarkers() {
        if (markers.size() == 0) { return; }

        List<LatLng> markersList = new ArrayList<>();
        for (MapMarker m : markers) {
            markersList.add(new LatLng(m.getLat(), m.getLon()));
        }

        // The camera is fitted to all marker positions only once. If the fit with padding throws,
        // it is retried with no padding, so the flag still gets set.
        if (!markersDrawn) {
            try {
                mapFragment.fitBounds(markersList, markerPadding, false);
                markersDrawn = true;
            } catch (Exception e) {
                mapFragment.fitBounds(markersList, 0, false);
                markersDrawn = true;
            }
        }
    }

    private MapMarker createMarker(MarkerSpec markerSpec) {
        LatLng position = markerSpec.getPosition();
        Integer icon = markerSpec.getIconRes();
        int height = markerSpec.getHeight();
        int width = markerSpec.getWidth();
        String number = markerSpec.getText();
        String title = markerSpec.getTitle();
        String snippet = markerSpec.getSnippet();

        Bitmap bitmap = drawMarkerBitmap(icon != null ? icon : DrawableIds.marker_available_order, height, width, number);
        // An anchor of 0.5, 0.5 centres the image on the coordinate rather than placing its corner
        // there.
        MarkerImage markerImage = new MarkerImage(bitmap, new PointF(0.5f, 0.5f));
        MapMarker mapMarker = new MapMarker(markerImage, position.latitude, position.longitude, title, snippet);

        mapFragment.showMarker(mapMarker);

        return mapMarker;
    }

    private List<MarkerSpec> buildMarkerList() {
        List<MarkerSpec> markerList = new ArrayList<>();

        //adresses
        int number = 1;
        boolean drewPrevPoints = false;
        List<Address> addresses = new ArrayList<>(order.getAddresses());

        List<CourierPoint> points = new ArrayList<>();

        // Earlier courier positions are used only for undelivered orders, and only once they have
        // been loaded.
        if (order.isUndelivered() && previousPoints != null && !previousPoints.isEmpty()) {
            points.addAll(previousPoints);
        }

        // Numbers count only non-null addresses, because the null check skips the increment: with
        // [A, null, B] the markers read 1 and 2.
        for (int i = 0; i < addresses.size(); i++) {
            Address address = addresses.get(i);
            if (address == null) continue;

            // The track dots are inserted once, just before the first unvisited address, so the
            // list reads visited stops, then the path, then the remaining stops; if every address
            // is visited, no dots are added. For example, a visited A, an unvisited B and C, and
            // three points give A(1), three dots, B(2), C(3).
            if (!address.isVisited() && !points.isEmpty() && !drewPrevPoints){ //draw all prev couirer points
                for (int k = 0; k < points.size(); k++) {
                    CourierPoint point = points.get(k);
                    LatLng pointLatLon = new LatLng(point.getLatitude(), point.getLongitude());
                    markerList.add(new MarkerSpec.Builder()
                            .position(pointLatLon)
                            .icon(DrawableIds.marker_dot)
                            .height(24).width(24)
                            .title(getContext().getString(StringIds.courier_location_info_dot_marker_title))
                            .snippet(getContext().getString(StringIds.courier_location_info_dot_marker_snippet))
                            .build());
                }
                drewPrevPoints = true;
            }

            LatLng addressLatLon = new LatLng(address.getLatitude(), address.getLongitude());
            markerList.add(new MarkerSpec.Builder()
                    .position(addressLatLon)
                    .icon(address.isVisited() ? DrawableIds.marker_visited_address : DrawableIds.marker_unvisited_address)
                    .height(50).width(32)
                    .number(String.valueOf(number++))
                    .title(getContext().getString(StringIds.delivery_point_address))
                    .snippet(address.getAddressString())
                    .build());
        }

        // The courier marker is added last, and only when both coordinates are present and
        // non-zero, so a latitude or longitude of 0 leaves it out.
        if (order.getCourier() != null && order.getCourier().getLatitude() != null && order.getCourier().getLongitude() != null
                && order.getCourier().getLatitude() != 0 && order.getCourier().getLongitude() != 0) {
            LatLng courierLatLon = new LatLng(order.getCourier().getLatitude(), order.getCourier().getLongitude());
            markerList.add(new MarkerSpec.Builder()
                    .position(courierLatLon)
                    .icon(DrawableIds.marker_courier)
                    .title(getContext().getString(StringIds.courier_location_info_courier_marker_title))
                    .snippet(order.getCourier().getName())
                    .build());
        }

        return markerList;
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(LayoutIds.view_courier_location_info_map, this);
        // Density is read once from the default display and used to convert marker and text sizes
        // in drawMarkerBitmap.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        this.density = metrics.density;
    }

    private void onPreviousPointsLoaded(List previousPoints) {
            // Runs on the UI scheduler, so storing the list and redrawing here touch the views on
            // the main thread.
            this.previousPoints = previousPoints;
            refreshMarkers();
    }

    private static void logUpdateError(Throwable error) {
        LogKt.logError(error, null, CourierLocationMapView::getUpdateFailedMessage);
    }

    private static String getUpdateFailedMessage() {
        return "Failed to update courier previous points";
    }

    private void loadPreviousPoints() {
        // Without an order, or for a delivered one, the markers are refreshed right away with no
        // fetch.
        if (order == null || !order.isUndelivered()) {
            refreshMarkers();
            return;
        }
        // orderProvider must be set before an undelivered order reaches this path. On error the
        // failure is only logged and no refresh follows, so the map keeps its previous markers.
        orderProvider
                .getCourierPreviousPoints(order.getOrderIdValue())
                .observeOn(Schedulers.ui())
                .subscribe(this::onPreviousPointsLoaded, CourierLocationMapView::logUpdateError);
    }

    private void moveToDefaultPosition() {
        Double lat = regionsProvider.getCurrentRegion().getMapCenterLat();
        Double lon = regionsProvider.getCurrentRegion().getMapCenterLng();
        Integer zoom = regionsProvider.getCurrentRegion().getInitialZoom();

        // If the region lacks a centre or a zoom, a region update is requested and the camera
        // stays where it is; nothing here retries the move afterwards.
        if (lat == null || lon == null || zoom == null) {
            regionsProvider.getRegionsResource().update();
        } else {
            mapFragment.moveCamera(lat, lon, zoom, false);
        }
    }

    private void refreshMarkers() {
        // Before the first layout mapFragment is null, so calls from setOrder do nothing at that
        // point; onLayout loads the markers once the map exists.
        if (mapFragment != null && visible) {
            if (order != null && order.getAddresses() != null && order.getAddresses().size() != 0) {
                mapFragment.clearMarkers();
                markers.clear();

                for (MarkerSpec markerSpec : buildMarkerList()) {
                    markers.add(createMarker(markerSpec));
                }

                showMarkers();
            }
        }
    }

    public void onResume() {
        // The flag is set before refreshing because refreshMarkers does nothing while it is false.
        visible = true;

        refreshMarkers();
    }

    public void onPause() {
        visible = false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!layoutDone) {
            layoutDone = true;
            // Uses the child manager of the fragment hosting this view; findFragment throws if the
            // view is not inside a fragment.
            FragmentManager fm = FragmentManager.findFragment(this).getChildFragmentManager();

            ArrayList<MapEngine> engines = new ArrayList<>();
            engines.add(MapEngine.GOOGLE);
            engines.add(MapEngine.OSM);

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(ViewIds.map_container, MapWrapperFragment.Factory.create(engines));
            transaction.commit();
            // Runs the commit at once, so findFragmentById below returns the new map fragment.
            fm.executePendingTransactions();

            mapFragment = (BaseMapWrapperFragment) fm.findFragmentById(ViewIds.map_container);

            if (order == null) {
                moveToDefaultPosition();
            } else {
                loadPreviousPoints();
            }
        }
    }

    public void setOrder(Order order) {
        this.order = order;

        loadPreviousPoints();
    }

    public void setOrderProvider(OrderService orderProvider) {
        this.orderProvider = orderProvider;
    }
}
