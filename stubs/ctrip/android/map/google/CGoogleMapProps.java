// Stand-in for the app's Google map CGoogleMapProps (not available here): how a Google map starts:
// its centre (WGS84), zoom and zoom range, and the business it serves.
package ctrip.android.map.google;

public class CGoogleMapProps {
    private double initialLat;
    private double initialLng;
    private double initialZoomLevel = 12;
    private int maxZoomLevel = 20;
    private int minZoomLevel = 3;
    private String bizType = "";

    public void setInitalLat(double lat) {
        initialLat = lat;
    }

    public double getInitalLat() {
        return initialLat;
    }

    public void setInitalLng(double lng) {
        initialLng = lng;
    }

    public double getInitalLng() {
        return initialLng;
    }

    public void setInitalZoomLevel(double zoom) {
        initialZoomLevel = zoom;
    }

    public double getInitalZoomLevel() {
        return initialZoomLevel;
    }

    public void setMaxZoomLevel(int zoom) {
        maxZoomLevel = zoom;
    }

    public int getMaxZoomLevel() {
        return maxZoomLevel;
    }

    public void setMinZoomLevel(int zoom) {
        minZoomLevel = zoom;
    }

    public int getMinZoomLevel() {
        return minZoomLevel;
    }

    public void setBizType(String type) {
        bizType = type;
    }
}
