// Stand-in for the app's map module OnPointInScreenResultListener (not available here): whether a
// coordinate is within the map's visible area.
package ctrip.android.map.model;

public interface OnPointInScreenResultListener {
    void onResult(boolean inScreen);
}
