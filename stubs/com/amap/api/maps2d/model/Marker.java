// Stand-in for the AMap 2D SDK's Marker (not available here): a point added to an AMap, with its
// image, data object and info-window state. It is drawn nowhere.
package com.amap.api.maps2d.model;

public final class Marker {
    /** what a marker asks of the map that holds it */
    public interface Owner {
        void onMarkerRemoved(Marker marker);

        void onInfoWindowShown(Marker marker);
    }

    private static int nextId;

    private final String id;
    private final Owner owner;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private BitmapDescriptor icon;
    private Object object;
    private boolean infoWindowShown;

    public Marker(Owner owner, MarkerOptions options) {
        synchronized (Marker.class) {
            id = "Marker" + (++nextId);
        }
        this.owner = owner;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /** like the SDK, a marker without title or snippet has no info window to show */
    public void showInfoWindow() {
        if (title == null && snippet == null) {
            return;
        }
        owner.onInfoWindowShown(this);
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        infoWindowShown = false;
        owner.onMarkerRemoved(this);
    }
}
