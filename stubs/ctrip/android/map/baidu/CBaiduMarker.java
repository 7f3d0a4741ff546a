// Stand-in for the app's Baidu map CBaiduMarker (not available here): a marker on a CBaiduMapView,
// at its model's coordinate in Baidu's datum. A tap on it reaches its callback.
package ctrip.android.map.baidu;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

import ctrip.android.map.CMapMarker;
import ctrip.android.map.CMapMarkerCallback;
import ctrip.android.map.CtripMapMarkerModel;
import ctrip.geo.convert.GeoType;

public class CBaiduMarker extends CMapMarker {
    private final CBaiduMapView mapView;
    private final CMapMarkerCallback<? super CBaiduMarker> callback;

    private CBaiduMarker(MarkerBuilder builder) {
        super(builder.model, builder.extraInfo);
        mapView = builder.mapView;
        callback = builder.callback;
    }

    /** where the marker stands, in Baidu's datum; null when its model has no coordinate */
    public LatLng getPosition() {
        if (paramsModel.mCoordinate == null) {
            return null;
        }
        if (paramsModel.mCoordinate.coordinateType == GeoType.BD09) {
            return new LatLng(paramsModel.mCoordinate.latitude, paramsModel.mCoordinate.longitude);
        }
        return paramsModel.mCoordinate.convertBD02LatLng();
    }

    /** moves the map's centre to the coordinate, at the map's zoom, over durationMs */
    public void animateToCoordinate(BaiduMap map, LatLng latLng, int durationMs) {
        if (map != null && latLng != null) {
            map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, map.getMapStatus().zoom), durationMs);
        }
    }

    @Override
    protected boolean attach() {
        if (mapView == null) {
            return false;
        }
        mapView.onMarkerAdded(this);
        return true;
    }

    @Override
    protected void detach() {
        mapView.onMarkerRemoved(this);
    }

    boolean isAdded() {
        return added;
    }

    int zIndex() {
        return zIndex;
    }

    void performClick() {
        if (callback != null) {
            callback.onMarkerClick(this);
        }
    }

    public static class MarkerBuilder {
        private CBaiduMapView mapView;
        private CtripMapMarkerModel model;
        private Bundle extraInfo;
        private CMapMarkerCallback<? super CBaiduMarker> callback;

        public MarkerBuilder setBindedMapView(CBaiduMapView mapView) {
            this.mapView = mapView;
            return this;
        }

        public MarkerBuilder setMapMarkerModel(CtripMapMarkerModel model) {
            this.model = model;
            return this;
        }

        public MarkerBuilder setExtraInfo(Bundle extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public MarkerBuilder setMarkerCallback(CMapMarkerCallback<? super CBaiduMarker> callback) {
            this.callback = callback;
            return this;
        }

        /** whether the marker appears with an animation; the stand-in draws none */
        public MarkerBuilder addWithAnimation(boolean animate) {
            return this;
        }

        /** whether the marker redraws with an animation; the stand-in draws none */
        public MarkerBuilder updateWithAnimation(boolean animate) {
            return this;
        }

        /** whether the marker's drawing may be cached; the stand-in draws none */
        public MarkerBuilder canCacheBitmap(boolean cache) {
            return this;
        }

        public CBaiduMarker build() {
            return new CBaiduMarker(this);
        }
    }
}
