// Stand-in for the Baidu map SDK's InfoWindow (not available here): a view shown above a point of
// the map, raised by yOffset pixels.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }
}
