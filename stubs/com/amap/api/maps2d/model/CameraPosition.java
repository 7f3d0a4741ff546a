// Stand-in for the AMap 2D SDK's CameraPosition (not available here): the camera of a map, its
// center and zoom level.
package com.amap.api.maps2d.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
