// Stand-in for the app's map module MapType (not available here): which map service draws a map.
package ctrip.android.map.model;

public enum MapType {
    BAIDU, GOOGLE
}
