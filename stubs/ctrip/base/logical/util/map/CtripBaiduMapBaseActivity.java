// Stand-in for the app's ctrip.base.logical.util.map.CtripBaiduMapBaseActivity (not available
// here): the base of the app's Baidu map screens. On creation it runs the screen's initObjects and
// initView (which sets mMapView and mBaiduMap), then hands the map's load, camera and tap events to
// the screen's hooks (onMapLoaded, onMapStatusChangeFinish, onMapClick, onMarkerClick for a tap on
// one of its markers). It adds markers and info windows, moves and fits the camera, and answers
// the camera's centre, zoom and radius; coordinates come and go as CtripLatLng. The module imports
// it under ctrip.base.logical.util.map and ctrip.business.map; this is the one copy.
package ctrip.base.logical.util.map;

import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.business.map.CtripBaiduMapUtil;
import ctrip.business.map.CtripLatLng;

public class CtripBaiduMapBaseActivity extends CtripBaseActivityV2 {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;

    /** what a tap on an info window does */
    public interface InfoWindowClickListener {
        void onInfoWindowClick();
    }

    protected MapView mMapView;
    protected BaiduMap mBaiduMap;
    protected View mZoomInBtn;
    protected View mZoomOutBtn;
    /** zooms in (on mZoomInBtn) or out (on mZoomOutBtn) by one level */
    protected View.OnClickListener mZoomChangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mBaiduMap == null) {
                return;
            }
            MapStatus status = mBaiduMap.getMapStatus();
            float step = v == mZoomInBtn ? 1f : v == mZoomOutBtn ? -1f : 0f;
            if (step != 0f) {
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(status.target, status.zoom + step));
            }
            refreshZoomBtn();
        }
    };

    private final List<CtripMarker> markers = new ArrayList<CtripMarker>();
    private CtripMarker pressedMarker;
    private float downX;
    private float downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initObjects();
        initView();
        bindMap();
    }

    /** the screen takes its data: first step of creation */
    public void initObjects() {
    }

    /** the screen makes its views and sets mMapView and mBaiduMap: second step of creation */
    public void initView() {
    }

    private void bindMap() {
        if (mBaiduMap == null) {
            return;
        }
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                CtripBaiduMapBaseActivity.this.onMapLoaded();
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                CtripBaiduMapBaseActivity.this.onMapStatusChangeFinish();
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                CtripBaiduMapBaseActivity.this.onMapClick(CtripBaiduMapUtil.convertBaiduToAmap(point));
            }

            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                return false;
            }
        });
    }

    /** the map has its size */
    public void onMapLoaded() {
    }

    /** the camera stopped moving */
    public void onMapStatusChangeFinish() {
    }

    /** a tap on the map away from the markers, at the point (in the mainland maps' datum) */
    public void onMapClick(CtripLatLng latLng) {
    }

    /** a tap on one of the screen's markers */
    public void onMarkerClick(CtripMarker marker) {
    }

    public void showZoomControls(boolean show) {
        if (mMapView != null) {
            mMapView.showZoomControls(show);
        }
    }

    /** enables the zoom buttons that can still zoom */
    public void refreshZoomBtn() {
        float zoom = getMapZoomLevel();
        if (mZoomInBtn != null) {
            mZoomInBtn.setEnabled(zoom < MAX_ZOOM);
        }
        if (mZoomOutBtn != null) {
            mZoomOutBtn.setEnabled(zoom > MIN_ZOOM);
        }
    }

    public float getMapZoomLevel() {
        return mBaiduMap == null ? 0f : mBaiduMap.getMapStatus().zoom;
    }

    /** the map's centre in the mainland maps' datum; null without a map */
    public CtripLatLng getMapCenter() {
        return mBaiduMap == null ? null : CtripBaiduMapUtil.convertBaiduToAmap(mBaiduMap.getMapStatus().target);
    }

    /** metres from the map's centre to the middle of its top edge */
    public float getMapScreenRadius() {
        if (mBaiduMap == null || mMapView == null) {
            return 0f;
        }
        LatLng top = mBaiduMap.getProjection().fromScreenLocation(new Point(mMapView.getWidth() / 2, 0));
        return (float) CtripBaiduMapUtil.getDistance(getMapCenter(), CtripBaiduMapUtil.convertBaiduToAmap(top));
    }

    public void setMapCenter(CtripLatLng center) {
        if (mBaiduMap != null && center != null) {
            setMapCenter(center, mBaiduMap.getMapStatus().zoom);
        }
    }

    public void setMapCenter(CtripLatLng center, float zoom) {
        if (mBaiduMap != null && center != null) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(CtripBaiduMapUtil.convertCtripLatLngToBaidu(center), zoom));
        }
    }

    /** fits the circle of radiusKm kilometres around the centre into the map */
    public void autoZoomByRadium(CtripLatLng center, float radiusKm) {
        if (mBaiduMap == null || center == null) {
            return;
        }
        LatLng middle = CtripBaiduMapUtil.convertCtripLatLngToBaidu(center);
        double latSpan = radiusKm / 111.32;
        double lngSpan = radiusKm / (111.32 * Math.max(0.01, Math.cos(Math.toRadians(middle.latitude))));
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(middle.latitude + latSpan, middle.longitude + lngSpan))
                .include(new LatLng(middle.latitude - latSpan, middle.longitude - lngSpan)).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds, 0, 0, 0, 0));
    }

    /** fits every point into the map */
    public void autoZoomToSpan(CtripLatLng[] points) {
        if (mBaiduMap == null || points == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (CtripLatLng point : points) {
            builder.include(CtripBaiduMapUtil.convertCtripLatLngToBaidu(point));
        }
        LatLngBounds bounds = builder.build();
        if (bounds != null) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds, 0, 0, 0, 0));
        }
    }

    /** how many of the points the map shows */
    public int countMarkerOnMap(List<CtripLatLng> points) {
        if (mBaiduMap == null || mMapView == null || points == null) {
            return 0;
        }
        int count = 0;
        for (CtripLatLng point : points) {
            Point screen = mBaiduMap.getProjection().toScreenLocation(CtripBaiduMapUtil.convertCtripLatLngToBaidu(point));
            if (screen != null && screen.x >= 0 && screen.x <= mMapView.getWidth() && screen.y >= 0 && screen.y <= mMapView.getHeight()) {
                count++;
            }
        }
        return count;
    }

    /** adds a marker with the icon at the point; a tap on it reaches onMarkerClick */
    public CtripMarker addNormalMarker(CtripLatLng point, int iconResId, Bundle extraInfo) {
        CtripMarker marker = new CtripMarker(CtripBaiduMapUtil.convertCtripLatLngToBaidu(point), iconResId, extraInfo);
        markers.add(marker);
        return marker;
    }

    /** shows the view above the point (Baidu coordinates), raised by yOffset pixels; a tap on it runs the listener */
    public void addInfoWindow(View view, LatLng position, int yOffset, View.OnClickListener listener) {
        if (mBaiduMap == null || view == null) {
            return;
        }
        view.setOnClickListener(listener);
        mBaiduMap.showInfoWindow(new InfoWindow(view, position, yOffset));
    }

    public void addInfoWindow(View view, LatLng position, int yOffset, final InfoWindowClickListener listener) {
        addInfoWindow(view, position, yOffset, listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInfoWindowClick();
            }
        });
    }

    /** a press that starts on one of the screen's markers belongs to the marker */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pressedMarker = markerAt(event.getRawX(), event.getRawY());
            downX = event.getRawX();
            downY = event.getRawY();
        }
        if (pressedMarker == null) {
            return super.dispatchTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            CtripMarker marker = pressedMarker;
            pressedMarker = null;
            int slop = ViewConfiguration.get(this).getScaledTouchSlop();
            if (Math.abs(event.getRawX() - downX) <= slop && Math.abs(event.getRawY() - downY) <= slop && !marker.isRemoved()) {
                onMarkerClick(marker);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            pressedMarker = null;
        }
        return true;
    }

    /** the topmost marker within a finger's reach of the screen point, or null */
    private CtripMarker markerAt(float rawX, float rawY) {
        if (mBaiduMap == null || mMapView == null || !mMapView.isShown()) {
            return null;
        }
        int[] origin = new int[2];
        mMapView.getLocationOnScreen(origin);
        float x = rawX - origin[0];
        float y = rawY - origin[1];
        if (x < 0 || y < 0 || x > mMapView.getWidth() || y > mMapView.getHeight()) {
            return null;
        }
        float reach = 24 * getResources().getDisplayMetrics().density;
        CtripMarker found = null;
        for (int i = markers.size() - 1; i >= 0; i--) {
            CtripMarker marker = markers.get(i);
            if (marker.isRemoved()) {
                markers.remove(i);
                continue;
            }
            Point point = mBaiduMap.getProjection().toScreenLocation(marker.getPosition());
            if (point != null && Math.abs(point.x - x) <= reach && Math.abs(point.y - y) <= reach
                    && (found == null || marker.zIndex() > found.zIndex())) {
                found = marker;
            }
        }
        return found;
    }
}
