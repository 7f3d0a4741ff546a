// Stand-in for the app's map module CMapMarker (not available here): a marker on a map.
package ctrip.android.map;

public abstract class CMapMarker {
}
