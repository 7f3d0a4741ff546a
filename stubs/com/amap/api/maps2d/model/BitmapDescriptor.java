// Stand-in for the AMap 2D SDK's BitmapDescriptor (not available here): the image of a marker, kept
// as the drawable resource or the view it comes from.
package com.amap.api.maps2d.model;

import android.view.View;

public final class BitmapDescriptor {
    private final int resourceId;
    private final View view;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
        this.view = null;
    }

    BitmapDescriptor(View view) {
        this.resourceId = 0;
        this.view = view;
    }

    int getResourceId() {
        return resourceId;
    }
}
