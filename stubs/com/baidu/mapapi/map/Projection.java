// Stand-in for the Baidu map SDK's Projection (not available here): turns a point of the map view
// into coordinates and back, from the map's center and zoom in the Web Mercator projection (256
// pixels for the world at zoom 0, twice as many at each level).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        if (point == null) {
            return null;
        }
        MapStatus status = map.getMapStatus();
        double worldSize = worldSize(status.zoom);
        double x = worldX(status.target.longitude, worldSize) + point.x - map.viewWidth() / 2.0;
        double y = worldY(status.target.latitude, worldSize) + point.y - map.viewHeight() / 2.0;
        double longitude = x / worldSize * 360.0 - 180.0;
        double n = Math.PI * (1 - 2 * y / worldSize);
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    public Point toScreenLocation(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        MapStatus status = map.getMapStatus();
        double worldSize = worldSize(status.zoom);
        double x = worldX(latLng.longitude, worldSize) - worldX(status.target.longitude, worldSize) + map.viewWidth() / 2.0;
        double y = worldY(latLng.latitude, worldSize) - worldY(status.target.latitude, worldSize) + map.viewHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    static double worldSize(float zoom) {
        return 256.0 * Math.pow(2, zoom);
    }

    static double worldX(double longitude, double worldSize) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    static double worldY(double latitude, double worldSize) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * worldSize;
    }
}
