// Stand-in for the app's map module CMapLocation (not available here): the user's position on a
// Baidu or Google map view. It locates through the app's locator and marks the position on the
// map; a tap on the locate button (it is the button's click listener) also moves the map there.
package ctrip.android.map;

import android.view.View;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCoordinateType;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.map.baidu.CBaiduMapView;
import ctrip.android.map.baidu.CBaiduMarker;
import ctrip.android.map.google.CGoogleMapView;
import ctrip.android.map.google.CGoogleMarker;
import ctrip.geo.convert.GeoType;

public class CMapLocation implements View.OnClickListener {
    private final View mapView;
    private CMapMarker positionMarker;
    private Object locatingRequest;
    private boolean directionEnabled;

    public CMapLocation(View mapView) {
        this.mapView = mapView;
    }

    /** whether the position mark shows the way the phone points (the stand-in draws no arrow) */
    public void enableLocationDirection(boolean enable) {
        directionEnabled = enable;
    }

    /** marks the user's position on a Baidu map */
    public void showCurrentLocationMarkOnBaiduMap() {
        if (mapView instanceof CBaiduMapView) {
            locate(false);
        }
    }

    /** marks the user's position on the map, whichever it is */
    void showCurrentLocationMark() {
        locate(false);
    }

    /** marks the user's position and moves the map there */
    public void performMyLocation() {
        locate(true);
    }

    @Override
    public void onClick(View v) {
        performMyLocation();
    }

    /** takes the position mark off the map; a locating under way is given up */
    public void remove() {
        if (locatingRequest != null) {
            CTLocationManager.getInstance().cancelLocating(locatingRequest);
            locatingRequest = null;
        }
        if (positionMarker != null) {
            positionMarker.remove();
            positionMarker = null;
        }
    }

    private void locate(final boolean moveMap) {
        if (locatingRequest != null) {
            CTLocationManager.getInstance().cancelLocating(locatingRequest);
        }
        locatingRequest = CTLocationManager.getInstance().startLocating(new CTLocationListener() {
            @Override
            public void onCoordinateSuccess(CTCoordinate2D coordinate) {
                locatingRequest = null;
                showPosition(coordinate, moveMap);
            }

            @Override
            public void onLocationFail(CTLocation.CTLocationFailType failType) {
                locatingRequest = null;
            }
        });
    }

    private void showPosition(CTCoordinate2D coordinate, boolean moveMap) {
        if (coordinate == null) {
            return;
        }
        GeoType type = coordinate.coordinateType == CTCoordinateType.WGS84 ? GeoType.WGS84 : GeoType.GCJ02;
        CtripMapLatLng position = new CtripMapLatLng(type, coordinate.latitude, coordinate.longitude);
        CtripMapMarkerModel model = new CtripMapMarkerModel();
        model.mType = CtripMapMarkerModel.MarkerType.ICON;
        model.mIconType = CtripMapMarkerModel.MarkerIconType.CURRENT_POS;
        model.mCoordinate = position;
        model.countFlag = false;
        if (positionMarker != null) {
            positionMarker.remove();
            positionMarker = null;
        }
        if (mapView instanceof CBaiduMapView) {
            CBaiduMapView baiduMapView = (CBaiduMapView) mapView;
            positionMarker = new CBaiduMarker.MarkerBuilder().setBindedMapView(baiduMapView).setMapMarkerModel(model).build();
            positionMarker.add();
            if (moveMap) {
                ((CBaiduMarker) positionMarker).animateToCoordinate(baiduMapView.getBaiduMap(),
                        ((CBaiduMarker) positionMarker).getPosition(), 300);
            }
        } else if (mapView instanceof CGoogleMapView) {
            CGoogleMapView googleMapView = (CGoogleMapView) mapView;
            positionMarker = new CGoogleMarker.MarkerBuilder().setBindedMapView(googleMapView).setMapMarkerModel(model).build();
            positionMarker.add();
            if (moveMap) {
                googleMapView.animateToCoordinate(position);
            }
        }
    }
}
