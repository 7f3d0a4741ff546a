// Stand-in for the app's Baidu map CBaiduMapView (not available here): the app's view around a
// Baidu MapView, with the app's tool bar (hidden until asked for) and navigation bar over it. It
// keeps its markers (a tap on one reaches the marker's callback, a tap elsewhere the map's click
// listener) and the routes drawn on it; the map itself draws nothing.
package ctrip.android.map.baidu;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapNavBarView;
import ctrip.android.map.CtripMapToolBarView;

public class CBaiduMapView extends FrameLayout {
    private final MapView mapView;
    private final CtripMapToolBarView toolBarView;
    private final CtripMapNavBarView navBarView;
    private final List<CBaiduMarker> markers = new ArrayList<CBaiduMarker>();
    private final List<List<CtripMapLatLng>> routes = new ArrayList<List<CtripMapLatLng>>();
    private boolean customStyleEnabled;
    private CBaiduMarker pressedMarker;
    private float downX;
    private float downY;

    public CBaiduMapView(Context context) {
        this(context, null);
    }

    public CBaiduMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        toolBarView = new CtripMapToolBarView(context);
        toolBarView.setVisibility(GONE);
        addView(toolBarView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        navBarView = new CtripMapNavBarView(context);
        addView(navBarView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP));
    }

    public MapView getBaiduMapView() {
        return mapView;
    }

    public BaiduMap getBaiduMap() {
        return mapView.getMap();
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

    /** centres the map on the point, at its zoom */
    public void initBaiduMapView(CtripMapLatLng center) {
        if (center != null) {
            getBaiduMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(center.convertBD02LatLng(),
                    getBaiduMap().getMapStatus().zoom));
        }
    }

    /** the callback runs once the map has its size */
    public void setMapLoadedCallbackListener(BaiduMap.OnMapLoadedCallback callback) {
        getBaiduMap().setOnMapLoadedCallback(callback);
    }

    public void setZoomLevel(double zoom) {
        getBaiduMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(getBaiduMap().getMapStatus().target, (float) zoom));
    }

    /** fits the box (Baidu coordinates) into the map */
    public void animateToRegion(LatLngBounds bounds) {
        if (bounds != null) {
            getBaiduMap().animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds, 0, 0, 0, 0));
        }
    }

    public void enableRotate(boolean enable) {
        getBaiduMap().getUiSettings().setRotateGesturesEnabled(enable);
    }

    /** whether the app's own map style is used (the stand-in draws no style) */
    public void enableMapCustomStyle(boolean enable) {
        customStyleEnabled = enable;
    }

    public void removeMarker(CBaiduMarker marker) {
        if (marker != null) {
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

    /** takes every marker and route off the map */
    public void onDestroy() {
        for (CBaiduMarker marker : new ArrayList<CBaiduMarker>(markers)) {
            marker.remove();
        }
        routes.clear();
    }

    void onMarkerAdded(CBaiduMarker marker) {
        if (!markers.contains(marker)) {
            markers.add(marker);
        }
    }

    void onMarkerRemoved(CBaiduMarker marker) {
        markers.remove(marker);
    }

    /** a press that starts on a marker belongs to the marker; any other goes to the map */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pressedMarker = markerAt(event.getX(), event.getY());
            downX = event.getX();
            downY = event.getY();
            return pressedMarker != null;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pressedMarker == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            CBaiduMarker marker = pressedMarker;
            pressedMarker = null;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop && marker.isAdded()) {
                marker.performClick();
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            pressedMarker = null;
        }
        return true;
    }

    /** the topmost marker within a finger's reach of the point, or null */
    private CBaiduMarker markerAt(float x, float y) {
        float reach = 24 * getResources().getDisplayMetrics().density;
        CBaiduMarker found = null;
        for (CBaiduMarker marker : markers) {
            LatLng position = marker.getPosition();
            Point point = position == null ? null : getBaiduMap().getProjection().toScreenLocation(position);
            if (point != null && Math.abs(point.x - x) <= reach && Math.abs(point.y - y) <= reach
                    && (found == null || marker.zIndex() >= found.zIndex())) {
                found = marker;
            }
        }
        return found;
    }
}
