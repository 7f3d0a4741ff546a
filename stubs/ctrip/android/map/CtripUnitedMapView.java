// Stand-in for the app's map module CtripUnitedMapView (not available here): one map view over
// either map service: a CBaiduMapView or a CGoogleMapView as its first child (Baidu by default;
// with no type given, Google when the props' centre lies outside the mainland). It hands the
// markers, camera, routes and listeners to that view, in the coordinates the caller gives, and
// answers coordinate questions asynchronously on the main thread.
package ctrip.android.map;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.map.baidu.CBaiduMapView;
import ctrip.android.map.baidu.CBaiduMarker;
import ctrip.android.map.google.CGoogleMapProps;
import ctrip.android.map.google.CGoogleMapView;
import ctrip.android.map.google.CGoogleMarker;
import ctrip.android.map.google.OnGMapAttributesCallback;
import ctrip.android.map.google.OnGMapCenterChangeListener;
import ctrip.android.map.google.OnGMapClickListener;
import ctrip.android.map.google.OnGMapLoadedCallback;
import ctrip.android.map.google.OnGMapZoomChangeListener;
import ctrip.android.map.model.MapType;
import ctrip.android.map.model.OnPointInScreenResultListener;
import ctrip.geo.convert.GeoType;

public class CtripUnitedMapView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CBaiduMapView baiduMapView;
    private CGoogleMapView googleMapView;
    private CMapLocation mapLocation;
    private Point scaleControlPoint;

    public CtripUnitedMapView(Context context) {
        this(context, MapType.BAIDU, null);
    }

    public CtripUnitedMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CtripUnitedMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createMap(MapType.BAIDU, null);
    }

    public CtripUnitedMapView(Context context, MapType mapType, CMapProps props) {
        super(context);
        createMap(mapType, props);
    }

    private void createMap(MapType mapType, CMapProps props) {
        CtripMapLatLng center = props == null ? null : props.getMapLatLng();
        if (mapType == null) {
            boolean oversea = center != null
                    && CTLocationUtil.isOverseaLocation(new CTCoordinate2D(center.longitude, center.latitude));
            mapType = oversea ? MapType.GOOGLE : MapType.BAIDU;
        }
        ViewGroup.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (mapType == MapType.GOOGLE) {
            CGoogleMapProps googleProps = new CGoogleMapProps();
            if (props != null) {
                googleProps.setInitalZoomLevel(props.getInitalZoomLevel());
                googleProps.setMaxZoomLevel(props.getMaxZoomLevel());
                googleProps.setMinZoomLevel(props.getMinZoomLevel());
            }
            if (center != null) {
                CtripMapLatLng wgs = toWgs84(center);
                googleProps.setInitalLat(wgs.latitude);
                googleProps.setInitalLng(wgs.longitude);
            }
            googleMapView = new CGoogleMapView(getContext(), googleProps);
            addView(googleMapView, params);
        } else {
            baiduMapView = new CBaiduMapView(getContext());
            addView(baiduMapView, params);
            BaiduMap map = baiduMapView.getBaiduMap();
            LatLng target = center == null ? map.getMapStatus().target : center.convertBD02LatLng();
            float zoom = props == null ? map.getMapStatus().zoom : (float) props.getInitalZoomLevel();
            map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(target, zoom));
        }
    }

    /** the listener hears the map load once the map has its size */
    public void setMapLoadedCallbackListener(final OnMapLoadedCallback callback) {
        if (baiduMapView != null) {
            baiduMapView.setMapLoadedCallbackListener(callback == null ? null : new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    callback.onMapLoaded();
                }
            });
        } else {
            googleMapView.setGMapLoadCallback(callback == null ? null : new OnGMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    callback.onMapLoaded();
                }

                @Override
                public void onMapLoadFailed() {
                    callback.onMapLoadFailed();
                }
            });
        }
    }

    /** the listener hears each camera change, with the new zoom and centre */
    public void setOnMapStatusChangeListener(final OnMapStatusChangeListener listener) {
        if (baiduMapView != null) {
            baiduMapView.getBaiduMap().setOnMapStatusChangeListener(listener == null ? null : new BaiduMap.OnMapStatusChangeListener() {
                private float lastZoom = baiduMapView.getBaiduMap().getMapStatus().zoom;

                @Override
                public void onMapStatusChangeStart(MapStatus status) {
                    listener.onMapStatusChangeStart(status);
                }

                @Override
                public void onMapStatusChangeStart(MapStatus status, int reason) {
                    listener.onMapStatusChangeStart(status, reason);
                }

                @Override
                public void onMapStatusChange(MapStatus status) {
                    listener.onMapStatusChange(status);
                }

                @Override
                public void onMapStatusChangeFinish(MapStatus status) {
                    listener.onMapStatusChangeFinish(status);
                    if (status.zoom != lastZoom) {
                        lastZoom = status.zoom;
                        listener.onZoomChange(status.zoom);
                    }
                    listener.onMapCenterChange(new CtripMapLatLng(GeoType.BD09, status.target.latitude, status.target.longitude));
                }
            });
        } else {
            googleMapView.setZoomChangeListener(listener == null ? null : new OnGMapZoomChangeListener() {
                @Override
                public void gMapZoomChange(double zoom) {
                    listener.onZoomChange(zoom);
                }
            });
            googleMapView.setCenterChangeListener(listener == null ? null : new OnGMapCenterChangeListener() {
                @Override
                public void gMapCenterChange(CtripMapLatLng center) {
                    listener.onMapCenterChange(center);
                }
            });
        }
    }

    /** the listener hears a tap on the map away from the markers, with its coordinate */
    public void setOnMapClickListener(final OnMapTouchListener listener) {
        if (baiduMapView != null) {
            baiduMapView.getBaiduMap().setOnMapClickListener(listener == null ? null : new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng point) {
                    listener.onMapTouch(point == null ? null : new CtripMapLatLng(GeoType.BD09, point.latitude, point.longitude));
                }

                @Override
                public boolean onMapPoiClick(MapPoi poi) {
                    return false;
                }
            });
        } else {
            googleMapView.setOnMapClickListener(listener == null ? null : new OnGMapClickListener() {
                @Override
                public void onGMapClick(CtripMapLatLng latLng) {
                    listener.onMapTouch(latLng);
                }
            });
        }
    }

    public void setNavBarVisibility(boolean visible) {
        View navBar = baiduMapView != null ? baiduMapView.getMapNavBarView() : googleMapView.getMapNavBarView();
        navBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCompassEnable(boolean enable) {
        if (baiduMapView != null) {
            baiduMapView.getBaiduMap().getUiSettings().setCompassEnabled(enable);
        }
    }

    public void enableRotate(boolean enable) {
        if (baiduMapView != null) {
            baiduMapView.enableRotate(enable);
        }
    }

    public void enableMapScaleControl(boolean enable) {
        if (baiduMapView != null) {
            baiduMapView.getBaiduMapView().showScaleControl(enable);
        }
    }

    /** where the scale control stands on the map, in pixels */
    public void setupScaleControlPoint(Point point) {
        scaleControlPoint = point;
    }

    /** the user's position on this map */
    public CMapLocation getMapLocation() {
        if (mapLocation == null) {
            mapLocation = new CMapLocation(baiduMapView != null ? baiduMapView : googleMapView);
        }
        return mapLocation;
    }

    /** marks the user's position on the map */
    public void showCurrentLocation() {
        getMapLocation().showCurrentLocationMark();
    }

    public CMapMarker addMarker(CtripMapMarkerModel model, Bundle extraInfo, boolean canCacheView, boolean addAnimation,
                                CMapMarkerCallback<CMapMarker> callback) {
        CMapMarker marker = buildMarker(model, extraInfo, callback);
        marker.add();
        return marker;
    }

    /** adds a marker with a bubble (a second marker shown above it when its bubble shows) */
    public CMapMarker addMarkerWithBubble(CtripMapMarkerModel model, CtripMapMarkerModel bubbleModel, Bundle extraInfo,
                                          boolean canCacheView, boolean addAnimation, CMapMarkerCallback<CMapMarker> callback,
                                          CMapMarkerCallback<CMapMarker> bubbleCallback) {
        CMapMarker marker = buildMarker(model, extraInfo, callback);
        if (bubbleModel != null) {
            marker.setBubble(buildMarker(bubbleModel, null, bubbleCallback));
        }
        marker.add();
        return marker;
    }

    public void removeMarker(CMapMarker marker) {
        if (marker != null) {
            marker.remove();
        }
    }

    public void setToTop(CMapMarker marker) {
        if (marker != null) {
            marker.setToTop();
        }
    }

    public void updateSelectedStatus(CMapMarker marker, boolean selected) {
        if (marker != null) {
            marker.updateSelectedStatus(selected);
        }
    }

    /** fits the points into the map less the padding ("left", "top", "right", "bottom", pixels) */
    public void animateToRegionWithPadding(List<CtripMapLatLng> points, Map<String, Integer> padding) {
        if (points == null || points.isEmpty()) {
            return;
        }
        if (baiduMapView != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (CtripMapLatLng point : points) {
                if (point != null) {
                    builder.include(toBaidu(point));
                }
            }
            LatLngBounds bounds = builder.build();
            if (bounds != null) {
                baiduMapView.getBaiduMap().animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds,
                        paddingOf(padding, "left"), paddingOf(padding, "top"), paddingOf(padding, "right"),
                        paddingOf(padding, "bottom")));
            }
        } else {
            googleMapView.animateToRegion(points);
        }
    }

    public void animateToCoordinate(CtripMapLatLng latLng) {
        if (latLng == null) {
            return;
        }
        if (baiduMapView != null) {
            BaiduMap map = baiduMapView.getBaiduMap();
            map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(toBaidu(latLng), map.getMapStatus().zoom));
        } else {
            googleMapView.animateToCoordinate(latLng);
        }
    }

    public void setZoomLevel(double zoom) {
        if (baiduMapView != null) {
            baiduMapView.setZoomLevel(zoom);
        } else {
            googleMapView.setZoomLevel(zoom);
        }
    }

    public void drawPolyline(List<CtripMapLatLng> points, int color, int width, boolean isDash, boolean clearPreRoute) {
        if (baiduMapView != null) {
            baiduMapView.drawPolyline(points, color, width, isDash, clearPreRoute);
        } else {
            googleMapView.drawPolyline(points, color, width, isDash, clearPreRoute);
        }
    }

    public void clearRouter() {
        if (baiduMapView != null) {
            baiduMapView.clearRouter();
        } else {
            googleMapView.clearRouter();
        }
    }

    /** whether the coordinate lies within the map's visible area */
    public void isPointInScreen(final CtripMapLatLng latLng, final OnPointInScreenResultListener listener) {
        if (listener == null || latLng == null) {
            return;
        }
        withScreen(new ScreenTask() {
            @Override
            public void run(Screen screen) {
                double[] point = screen.toPoint(latLng);
                listener.onResult(point[0] >= 0 && point[0] <= screen.width() && point[1] >= 0 && point[1] <= screen.height());
            }
        });
    }

    private interface ScreenTask {
        void run(Screen screen);
    }

    /** the map's screen at one moment: points of coordinates */
    private interface Screen {
        double[] toPoint(CtripMapLatLng latLng);

        int width();

        int height();
    }

    private void withScreen(final ScreenTask task) {
        if (baiduMapView != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    final com.baidu.mapapi.map.Projection projection = baiduMapView.getBaiduMap().getProjection();
                    task.run(new Screen() {
                        @Override
                        public double[] toPoint(CtripMapLatLng latLng) {
                            Point point = projection.toScreenLocation(toBaidu(latLng));
                            return new double[]{point.x, point.y};
                        }

                        @Override
                        public int width() {
                            return baiduMapView.getWidth();
                        }

                        @Override
                        public int height() {
                            return baiduMapView.getHeight();
                        }
                    });
                }
            });
        } else {
            googleMapView.getMapPropterties(new OnGMapAttributesCallback() {
                @Override
                public void onMapProperties(JSONObject properties) {
                    final double swLat;
                    final double swLng;
                    final double neLat;
                    final double neLng;
                    try {
                        JSONObject rect = new JSONObject(properties.getString("visibleRect"));
                        swLat = rect.getDouble("swLat");
                        swLng = rect.getDouble("swLng");
                        neLat = rect.getDouble("neLat");
                        neLng = rect.getDouble("neLng");
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    final int width = googleMapView.getWidth();
                    final int height = googleMapView.getHeight();
                    task.run(new Screen() {
                        @Override
                        public double[] toPoint(CtripMapLatLng latLng) {
                            CtripMapLatLng wgs = toWgs84(latLng);
                            double x = neLng == swLng ? 0 : (wgs.longitude - swLng) / (neLng - swLng) * width;
                            double y = neLat == swLat ? 0 : (neLat - wgs.latitude) / (neLat - swLat) * height;
                            return new double[]{x, y};
                        }

                        @Override
                        public int width() {
                            return width;
                        }

                        @Override
                        public int height() {
                            return height;
                        }
                    });
                }
            });
        }
    }

    public void onResume() {
        if (baiduMapView != null) {
            baiduMapView.onResume();
        } else {
            googleMapView.onResume();
        }
    }

    public void onPause() {
        if (baiduMapView != null) {
            baiduMapView.onPause();
        } else {
            googleMapView.onPause();
        }
    }

    /** takes the markers, routes and position mark off the map */
    public void onDestroy() {
        if (mapLocation != null) {
            mapLocation.remove();
        }
        if (baiduMapView != null) {
            baiduMapView.onDestroy();
        } else {
            googleMapView.onDestroy();
        }
        handler.removeCallbacksAndMessages(null);
    }

    private CMapMarker buildMarker(CtripMapMarkerModel model, Bundle extraInfo, CMapMarkerCallback<CMapMarker> callback) {
        if (baiduMapView != null) {
            return new CBaiduMarker.MarkerBuilder().setBindedMapView(baiduMapView).setMapMarkerModel(model)
                    .setExtraInfo(extraInfo).setMarkerCallback(callback).build();
        }
        return new CGoogleMarker.MarkerBuilder().setBindedMapView(googleMapView).setMapMarkerModel(model)
                .setExtraInfo(extraInfo).setMarkerCallback(callback).build();
    }

    private static int paddingOf(Map<String, Integer> padding, String side) {
        Integer value = padding == null ? null : padding.get(side);
        return value == null ? 0 : value;
    }

    private static LatLng toBaidu(CtripMapLatLng point) {
        if (point.coordinateType == GeoType.BD09) {
            return new LatLng(point.latitude, point.longitude);
        }
        return point.convertBD02LatLng();
    }

    /** a copy of the point in WGS84 */
    private static CtripMapLatLng toWgs84(CtripMapLatLng point) {
        CtripMapLatLng copy = new CtripMapLatLng(point.coordinateType, point.latitude, point.longitude);
        if (point.coordinateType == GeoType.GCJ02 || point.coordinateType == GeoType.BD09) {
            copy.convertWGS84LatLng();
        }
        return copy;
    }
}
