// Stand-in for the Baidu map SDK's MapStatusUpdate (not available here): a camera change, a new
// center and zoom or a box to fit inside the map view less its padding.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int paddingLeft;
    final int paddingTop;
    final int paddingRight;
    final int paddingBottom;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds, int paddingLeft, int paddingTop,
                    int paddingRight, int paddingBottom) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }
}
