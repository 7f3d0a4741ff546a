// Stand-in for the app's map module CMapProps (not available here): how a map starts: its centre,
// zoom and zoom range, and the business it serves.
package ctrip.android.map;

public class CMapProps {
    private CtripMapLatLng mapLatLng;
    private double initialZoomLevel = 12;
    private int maxZoomLevel = 20;
    private int minZoomLevel = 3;
    private String bizType = "";

    public void setMapLatLng(CtripMapLatLng latLng) {
        mapLatLng = latLng;
    }

    public CtripMapLatLng getMapLatLng() {
        return mapLatLng;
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
