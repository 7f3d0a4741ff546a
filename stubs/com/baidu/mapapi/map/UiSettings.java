// Stand-in for the Baidu map SDK's UiSettings (not available here): which gestures and controls a
// BaiduMap allows; it keeps the settings (the stand-in map draws no compass and takes no
// gestures).
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean compassEnabled;
    private boolean rotateGesturesEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
