// Stand-in for the app's ctrip.base.logical.util.map.CtripMarker (not available here): a marker on
// a Baidu map: its place, icon, stacking and the caller's data kept with it.
package ctrip.base.logical.util.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class CtripMarker {
    private static int topZIndex;

    private final LatLng position;
    private final Bundle extraInfo;
    private int iconResId;
    private int zIndex;
    private boolean removed;

    public CtripMarker(LatLng position, int iconResId, Bundle extraInfo) {
        this.position = position;
        this.iconResId = iconResId;
        this.extraInfo = extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setIcon(int resId) {
        iconResId = resId;
    }

    /** puts the marker above every other */
    public void setToTop() {
        synchronized (CtripMarker.class) {
            zIndex = ++topZIndex;
        }
    }

    public void removeMarker() {
        removed = true;
    }

    boolean isRemoved() {
        return removed;
    }

    int zIndex() {
        return zIndex;
    }
}
