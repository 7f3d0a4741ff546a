// Stand-in for the app's Google map CGoogleMarker (not available here): a marker on a
// CGoogleMapView, at its model's coordinate in WGS84. A tap on it reaches its callback.
package ctrip.android.map.google;

import android.os.Bundle;

import ctrip.android.map.CMapMarker;
import ctrip.android.map.CMapMarkerCallback;
import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapMarkerModel;

public class CGoogleMarker extends CMapMarker {
    private final CGoogleMapView mapView;
    private final CMapMarkerCallback<? super CGoogleMarker> callback;

    private CGoogleMarker(MarkerBuilder builder) {
        super(builder.model, builder.extraInfo);
        mapView = builder.mapView;
        callback = builder.callback;
    }

    /** where the marker stands, in WGS84; null when its model has no coordinate */
    public CtripMapLatLng getPosition() {
        return CGoogleMapView.toWgs84(paramsModel.mCoordinate);
    }

    /** puts the marker above every other */
    public void bringMarkerToFront() {
        setToTop();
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
        private CGoogleMapView mapView;
        private CtripMapMarkerModel model;
        private Bundle extraInfo;
        private CMapMarkerCallback<? super CGoogleMarker> callback;

        public MarkerBuilder setBindedMapView(CGoogleMapView mapView) {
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

        public MarkerBuilder setMarkerCallback(CMapMarkerCallback<? super CGoogleMarker> callback) {
            this.callback = callback;
            return this;
        }

        public CGoogleMarker build() {
            return new CGoogleMarker(this);
        }
    }
}
