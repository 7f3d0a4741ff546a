// Stand-in for the AMap 2D SDK's BitmapDescriptor (not available here): the image of a marker, kept
// as the drawable resource it comes from.
package com.amap.api.maps2d.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    int getResourceId() {
        return resourceId;
    }
}
