// Stand-in for the app's ctrip.base.logical.util.map.CtripBaseMapActivity (not available here): the
// base of the app's AMap screens. On creation it runs the screen's initObjects, initView and
// setupChildViews (which set mAMap, and mMapFragment where the screen keeps it); once the map's
// view has its size it calls onAMapLoaded. It moves and fits the camera and answers its centre,
// zoom and radius, reckoned in the Web Mercator projection (256 pixels for the world at zoom 0)
// over the map's view; coordinates are AMap's (GCJ02).
package ctrip.base.logical.util.map;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

import java.util.List;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.foundation.util.StringUtil;

public class CtripBaseMapActivity extends CtripBaseActivityV2 {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 19f;

    protected AMap mAMap;
    protected SupportMapFragment mMapFragment;
    protected View mZoomInBtn;
    protected View mZoomOutBtn;
    /** zooms in (on mZoomInBtn) or out (on mZoomOutBtn) by one level */
    protected View.OnClickListener mZoomChangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mZoomInBtn) {
                zoomIn(1);
            } else if (v == mZoomOutBtn) {
                zoomIn(-1);
            }
        }
    };

    private boolean mapLoaded;
    private boolean waitingForLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initObjects();
        initView();
        setupChildViews();
    }

    /** the screen takes its data: first step of creation */
    public void initObjects() {
    }

    /** the screen makes its content view: second step of creation */
    public void initView() {
    }

    /** the screen binds its views and sets mAMap: last step of creation */
    public void setupChildViews() {
    }

    /** the map's view has its size */
    public void onAMapLoaded() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        final View mapView = mapView();
        if (mapLoaded || waitingForLayout || mapView == null) {
            return;
        }
        if (mapView.getWidth() > 0 && mapView.getHeight() > 0) {
            announceLoaded(mapView);
            return;
        }
        waitingForLayout = true;
        mapView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!mapLoaded && v.getWidth() > 0 && v.getHeight() > 0) {
                    v.removeOnLayoutChangeListener(this);
                    announceLoaded(v);
                }
            }
        });
    }

    private void announceLoaded(View mapView) {
        mapLoaded = true;
        mapView.post(new Runnable() {
            @Override
            public void run() {
                onAMapLoaded();
            }
        });
    }

    public float getMapZoomLevel() {
        return mAMap == null ? 0f : mAMap.getCameraPosition().zoom;
    }

    public LatLng getMapCenter() {
        return mAMap == null ? null : mAMap.getCameraPosition().target;
    }

    /** metres from the map's centre to the middle of its top edge */
    public float getMapScreenRadius() {
        View view = mapView();
        if (mAMap == null || view == null) {
            return 0f;
        }
        LatLng center = getMapCenter();
        double worldSize = 256 * Math.pow(2, getMapZoomLevel());
        double topY = worldY(center.latitude, worldSize) - view.getHeight() / 2.0;
        double topLatitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * topY / worldSize))));
        return (float) (StringUtil.getDistance(center.latitude, center.longitude, topLatitude, center.longitude) * 1000);
    }

    /** zooms in by the levels (out when negative) */
    public void zoomIn(int levels) {
        if (mAMap != null) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(getMapCenter(), getMapZoomLevel() + levels));
        }
    }

    public void setMapCenter(LatLng center) {
        setMapCenter(center, getMapZoomLevel());
    }

    public void setMapCenter(LatLng center, float zoom) {
        if (mAMap != null && center != null) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoom));
        }
    }

    /** fits the circle of radiusKm kilometres around the centre into the map */
    public void autoZoomByRadium(LatLng center, float radiusKm) {
        if (center == null) {
            return;
        }
        double latSpan = radiusKm / 111.32;
        double lngSpan = radiusKm / (111.32 * Math.max(0.01, Math.cos(Math.toRadians(center.latitude))));
        autoZoomToSpan(LatLngBounds.builder()
                .include(new LatLng(center.latitude + latSpan, center.longitude + lngSpan))
                .include(new LatLng(center.latitude - latSpan, center.longitude - lngSpan)).build());
    }

    /** fits every point into the map */
    public void autoZoomToSpan(List<LatLng> points) {
        if (points == null || points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        autoZoomToSpan(builder.build());
    }

    /** fits the box into the map */
    public void autoZoomToSpan(LatLngBounds bounds) {
        if (mAMap == null || bounds == null) {
            return;
        }
        LatLng center = new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
        float zoom = getMapZoomLevel();
        View view = mapView();
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            double spanX = worldX(bounds.northeast.longitude, 256) - worldX(bounds.southwest.longitude, 256);
            double spanY = worldY(bounds.southwest.latitude, 256) - worldY(bounds.northeast.latitude, 256);
            double zoomX = spanX > 0 ? Math.log(view.getWidth() / spanX) / Math.log(2) : MAX_ZOOM;
            double zoomY = spanY > 0 ? Math.log(view.getHeight() / spanY) / Math.log(2) : MAX_ZOOM;
            zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoom));
    }

    /** how many of the points the map shows */
    public int countMarkerOnMap(List<LatLng> points) {
        View view = mapView();
        if (mAMap == null || view == null || points == null) {
            return 0;
        }
        CameraPosition camera = mAMap.getCameraPosition();
        double worldSize = 256 * Math.pow(2, camera.zoom);
        int count = 0;
        for (LatLng point : points) {
            if (point == null) {
                continue;
            }
            double x = worldX(point.longitude, worldSize) - worldX(camera.target.longitude, worldSize) + view.getWidth() / 2.0;
            double y = worldY(point.latitude, worldSize) - worldY(camera.target.latitude, worldSize) + view.getHeight() / 2.0;
            if (x >= 0 && x <= view.getWidth() && y >= 0 && y <= view.getHeight()) {
                count++;
            }
        }
        return count;
    }

    /** the view of the screen's map fragment */
    private View mapView() {
        if (mMapFragment != null) {
            return mMapFragment.getView();
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SupportMapFragment && ((SupportMapFragment) fragment).getMap() == mAMap) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static double worldX(double longitude, double worldSize) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private static double worldY(double latitude, double worldSize) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * worldSize;
    }
}
