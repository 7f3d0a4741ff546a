// Stand-in for the app's Google map CGoogleMapView (not available here): the app's view of a Google
// map, with the app's tool bar (hidden until asked for) and navigation bar over it. It draws no map:
// it keeps the camera (centre in WGS84 and zoom, within the props' range) in the Web Mercator
// projection (256 pixels for the world at zoom 0), its markers and routes. As the app's JS map, it
// answers asynchronously on the main thread: the load callback once the view has its size, the zoom
// and centre listeners after each camera change, the properties callback. A tap on a marker reaches
// the marker's callback, a tap elsewhere the click listener.
package ctrip.android.map.google;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapNavBarView;
import ctrip.android.map.CtripMapToolBarView;
import ctrip.foundation.util.StringUtil;
import ctrip.geo.convert.GeoType;

public class CGoogleMapView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CtripMapToolBarView toolBarView;
    private final CtripMapNavBarView navBarView;
    private final List<CGoogleMarker> markers = new ArrayList<CGoogleMarker>();
    private final List<List<CtripMapLatLng>> routes = new ArrayList<List<CtripMapLatLng>>();
    private double centerLatitude;
    private double centerLongitude;
    private double zoom = 12;
    private double minZoom = 3;
    private double maxZoom = 20;
    private boolean loaded;
    private boolean poiInfoWindowEnabled = true;
    private OnGMapLoadedCallback loadedCallback;
    private OnGMapZoomChangeListener zoomChangeListener;
    private OnGMapCenterChangeListener centerChangeListener;
    private OnGMapClickListener clickListener;
    private CGoogleMarker pressedMarker;
    private float downX;
    private float downY;

    public CGoogleMapView(Context context, CGoogleMapProps props) {
        this(context, (AttributeSet) null);
        if (props != null) {
            minZoom = props.getMinZoomLevel();
            maxZoom = props.getMaxZoomLevel();
            centerLatitude = props.getInitalLat();
            centerLongitude = props.getInitalLng();
            zoom = clampZoom(props.getInitalZoomLevel());
        }
    }

    public CGoogleMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        toolBarView = new CtripMapToolBarView(context);
        toolBarView.setVisibility(GONE);
        addView(toolBarView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        navBarView = new CtripMapNavBarView(context);
        addView(navBarView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP));
    }

    /** whether Google's map service can be used: the stand-in map always can */
    public static boolean isGoogleMapServiceEnable() {
        return true;
    }

    public CtripMapToolBarView getMapToolBarView() {
        return toolBarView;
    }

    public CtripMapNavBarView getMapNavBarView() {
        return navBarView;
    }

    public void setToolBarVisibility(boolean visible) {
        toolBarView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** the callback hears the map load once the view has its size (at once if it has) */
    public void setGMapLoadCallback(final OnGMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }

    public void setZoomChangeListener(OnGMapZoomChangeListener listener) {
        zoomChangeListener = listener;
    }

    public void setCenterChangeListener(OnGMapCenterChangeListener listener) {
        centerChangeListener = listener;
    }

    public void setOnMapClickListener(OnGMapClickListener listener) {
        clickListener = listener;
    }

    /** the map shows no info window for the base map's places */
    public void disableGooglePOIInfoWindow() {
        poiInfoWindowEnabled = false;
    }

    public void setZoomLevel(double zoomLevel) {
        moveCamera(centerLatitude, centerLongitude, zoomLevel);
    }

    public void setMapCenter(CtripMapLatLng center) {
        CtripMapLatLng wgs = toWgs84(center);
        if (wgs != null) {
            moveCamera(wgs.latitude, wgs.longitude, zoom);
        }
    }

    public void animateToCoordinate(CtripMapLatLng center) {
        setMapCenter(center);
    }

    /** fits the box between the corners into the map */
    public void zoomToSpan(CtripMapLatLng southWest, CtripMapLatLng northEast) {
        List<CtripMapLatLng> corners = new ArrayList<CtripMapLatLng>();
        corners.add(southWest);
        corners.add(northEast);
        animateToRegion(corners);
    }

    /** fits every point into the map */
    public void animateToRegion(List<CtripMapLatLng> points) {
        double north = -90;
        double south = 90;
        double east = -180;
        double west = 180;
        boolean any = false;
        if (points != null) {
            for (CtripMapLatLng point : points) {
                CtripMapLatLng wgs = toWgs84(point);
                if (wgs != null) {
                    north = Math.max(north, wgs.latitude);
                    south = Math.min(south, wgs.latitude);
                    east = Math.max(east, wgs.longitude);
                    west = Math.min(west, wgs.longitude);
                    any = true;
                }
            }
        }
        if (!any) {
            return;
        }
        double fitZoom = zoom;
        if (getWidth() > 0 && getHeight() > 0) {
            double spanX = worldX(east, 0) - worldX(west, 0);
            double spanY = worldY(south, 0) - worldY(north, 0);
            double zoomX = spanX > 0 ? Math.log(getWidth() / spanX) / Math.log(2) : maxZoom;
            double zoomY = spanY > 0 ? Math.log(getHeight() / spanY) / Math.log(2) : maxZoom;
            fitZoom = Math.min(zoomX, zoomY);
        }
        moveCamera((north + south) / 2, (east + west) / 2, fitZoom);
    }

    /**
     * The map's properties, as JSON, on the main thread: "mapCenter" {lat, lng}, "zoomLevel",
     * "screenRadius" (metres from the centre to the top edge) and "visibleRect" (a JSON text of
     * swLat, swLng, neLat, neLng).
     */
    public void getMapPropterties(final OnGMapAttributesCallback callback) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapProperties(properties());
            }
        });
    }

    /** how many markers that count (countFlag) stand inside the box */
    public int getMarkerCountOnScreen(double swLat, double swLng, double neLat, double neLng) {
        int count = 0;
        for (CGoogleMarker marker : markers) {
            CtripMapLatLng position = marker.getPosition();
            if (position != null && marker.getParamsModel().countFlag
                    && position.latitude >= swLat && position.latitude <= neLat
                    && position.longitude >= swLng && position.longitude <= neLng) {
                count++;
            }
        }
        return count;
    }

    public void removeMarker(CGoogleMarker marker) {
        if (marker != null) {
            marker.remove();
        }
    }

    public void clearMarker() {
        for (CGoogleMarker marker : new ArrayList<CGoogleMarker>(markers)) {
            marker.remove();
        }
    }

    /** keeps a route through the points; clearPreRoute drops the routes drawn before */
    public void drawPolyline(List<CtripMapLatLng> points, int color, int width, boolean isDash, boolean clearPreRoute) {
        if (clearPreRoute) {
            routes.clear();
        }
        if (points != null && !points.isEmpty()) {
            routes.add(new ArrayList<CtripMapLatLng>(points));
        }
    }

    public void clearRouter() {
        routes.clear();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** takes every marker and route off the map; no callback runs after */
    public void onDestroy() {
        clearMarker();
        routes.clear();
        handler.removeCallbacksAndMessages(null);
    }

    void onMarkerAdded(CGoogleMarker marker) {
        if (!markers.contains(marker)) {
            markers.add(marker);
        }
    }

    void onMarkerRemoved(CGoogleMarker marker) {
        markers.remove(marker);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && !loaded) {
            loaded = true;
            if (loadedCallback != null) {
                final OnGMapLoadedCallback callback = loadedCallback;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onMapLoaded();
                    }
                });
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                pressedMarker = markerAt(downX, downY);
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    if (pressedMarker != null) {
                        if (pressedMarker.isAdded()) {
                            pressedMarker.performClick();
                        }
                    } else if (clickListener != null) {
                        clickListener.onGMapClick(fromScreen(event.getX(), event.getY()));
                    }
                }
                pressedMarker = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressedMarker = null;
                return true;
            default:
                return true;
        }
    }

    private void moveCamera(double latitude, double longitude, double zoomLevel) {
        double newZoom = clampZoom(zoomLevel);
        final boolean zoomChanged = newZoom != zoom;
        final boolean centerChanged = latitude != centerLatitude || longitude != centerLongitude;
        centerLatitude = latitude;
        centerLongitude = longitude;
        zoom = newZoom;
        final double zoomNow = newZoom;
        final CtripMapLatLng centerNow = new CtripMapLatLng(GeoType.WGS84, latitude, longitude);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (zoomChanged && zoomChangeListener != null) {
                    zoomChangeListener.gMapZoomChange(zoomNow);
                }
                if ((zoomChanged || centerChanged) && centerChangeListener != null) {
                    centerChangeListener.gMapCenterChange(centerNow);
                }
            }
        });
    }

    private double clampZoom(double zoomLevel) {
        return Math.max(minZoom, Math.min(maxZoom, zoomLevel));
    }

    private JSONObject properties() {
        JSONObject json = new JSONObject();
        try {
            JSONObject center = new JSONObject();
            center.put("lat", centerLatitude);
            center.put("lng", centerLongitude);
            json.put("mapCenter", center);
            json.put("zoomLevel", zoom);
            CtripMapLatLng top = fromScreen(getWidth() / 2f, 0);
            json.put("screenRadius", StringUtil.getDistance(centerLatitude, centerLongitude, top.latitude, top.longitude) * 1000);
            CtripMapLatLng southWest = fromScreen(0, getHeight());
            CtripMapLatLng northEast = fromScreen(getWidth(), 0);
            JSONObject rect = new JSONObject();
            rect.put("swLat", southWest.latitude);
            rect.put("swLng", southWest.longitude);
            rect.put("neLat", northEast.latitude);
            rect.put("neLng", northEast.longitude);
            json.put("visibleRect", rect.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** the topmost marker within a finger's reach of the point, or null */
    private CGoogleMarker markerAt(float x, float y) {
        float reach = 24 * getResources().getDisplayMetrics().density;
        CGoogleMarker found = null;
        for (CGoogleMarker marker : markers) {
            CtripMapLatLng position = marker.getPosition();
            if (position == null) {
                continue;
            }
            double px = worldX(position.longitude, zoom) - worldX(centerLongitude, zoom) + getWidth() / 2.0;
            double py = worldY(position.latitude, zoom) - worldY(centerLatitude, zoom) + getHeight() / 2.0;
            if (Math.abs(px - x) <= reach && Math.abs(py - y) <= reach && (found == null || marker.zIndex() >= found.zIndex())) {
                found = marker;
            }
        }
        return found;
    }

    /** the WGS84 coordinate at the point of the view */
    private CtripMapLatLng fromScreen(float x, float y) {
        double worldSize = 256 * Math.pow(2, zoom);
        double wx = worldX(centerLongitude, zoom) + x - getWidth() / 2.0;
        double wy = worldY(centerLatitude, zoom) + y - getHeight() / 2.0;
        double longitude = wx / worldSize * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / worldSize))));
        return new CtripMapLatLng(GeoType.WGS84, latitude, longitude);
    }

    private static double worldX(double longitude, double zoomLevel) {
        return (longitude + 180.0) / 360.0 * 256 * Math.pow(2, zoomLevel);
    }

    private static double worldY(double latitude, double zoomLevel) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * 256 * Math.pow(2, zoomLevel);
    }

    /** a WGS84 copy of the point; null for null */
    static CtripMapLatLng toWgs84(CtripMapLatLng point) {
        if (point == null) {
            return null;
        }
        CtripMapLatLng wgs = new CtripMapLatLng(point.coordinateType, point.latitude, point.longitude);
        if (point.coordinateType == GeoType.GCJ02 || point.coordinateType == GeoType.BD09) {
            wgs.convertWGS84LatLng();
        }
        return wgs;
    }
}
