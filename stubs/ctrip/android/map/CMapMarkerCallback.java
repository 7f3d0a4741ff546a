// Stand-in for the app's map module CMapMarkerCallback (not available here): hears a marker being
// tapped or dragged.
package ctrip.android.map;

public interface CMapMarkerCallback<T extends CMapMarker> {
    void onMarkerClick(T marker);

    void onMarkerDragStart(T marker);

    void onMarkerDrag(T marker);

    void onMarkerDragEnd(T marker);
}
