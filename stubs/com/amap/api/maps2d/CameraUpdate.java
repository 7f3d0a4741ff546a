// Stand-in for the AMap 2D SDK's CameraUpdate (not available here): a new camera (centre and zoom)
// for AMap.moveCamera.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
