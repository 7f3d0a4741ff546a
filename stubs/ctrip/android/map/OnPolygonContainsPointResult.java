// Stand-in for the app's map module OnPolygonContainsPointResult (not available here): whether a
// polygon holds a point.
package ctrip.android.map;

public interface OnPolygonContainsPointResult {
    void onResult(boolean contains);

    default void onFail(String message) {
    }
}
