// Stand-in for the app's map module CtripMapLatLng (not available here): a map coordinate with
// its datum. It converts itself between WGS84 (GPS) and GCJ02 (the mainland maps' datum, shifted
// only inside mainland China), and gives itself in BD09 (Baidu's datum) as a Baidu coordinate, by
// the published transform formulas.
package ctrip.android.map;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.geo.convert.GeoType;

public class CtripMapLatLng implements Serializable {
    public double latitude;
    public double longitude;
    public GeoType coordinateType = GeoType.UNKNOWN;

    public CtripMapLatLng() {
    }

    public CtripMapLatLng(GeoType type, double latitude, double longitude) {
        this.coordinateType = type;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GeoType getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(GeoType type) {
        coordinateType = type == null ? GeoType.UNKNOWN : type;
    }

    /** turns this point into WGS84 in place; returns it */
    public CtripMapLatLng convertWGS84LatLng() {
        double[] wgs = toWgs84();
        setLatLng(wgs[0], wgs[1]);
        coordinateType = GeoType.WGS84;
        return this;
    }

    /** turns this point into GCJ02 in place; returns it */
    public CtripMapLatLng convertGCJ02LatLng() {
        double[] gcj = toGcj02();
        setLatLng(gcj[0], gcj[1]);
        coordinateType = GeoType.GCJ02;
        return this;
    }

    /** this point in BD09, as a Baidu map coordinate; this point stays as it is */
    public LatLng convertBD02LatLng() {
        double[] bd = gcj02ToBd09(toGcj02());
        return new LatLng(bd[0], bd[1]);
    }

    private double[] toGcj02() {
        switch (coordinateType) {
            case BD09:
                return bd09ToGcj02(new double[]{latitude, longitude});
            case WGS84:
                return wgs84ToGcj02(latitude, longitude);
            default:
                return new double[]{latitude, longitude};
        }
    }

    private double[] toWgs84() {
        switch (coordinateType) {
            case BD09:
                return gcj02ToWgs84(bd09ToGcj02(new double[]{latitude, longitude}));
            case GCJ02:
                return gcj02ToWgs84(new double[]{latitude, longitude});
            default:
                return new double[]{latitude, longitude};
        }
    }

    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private static boolean shifted(double lat, double lon) {
        return CTLocationUtil.isMainlandLocation(new CTCoordinate2D(lon, lat));
    }

    private static double[] wgs84ToGcj02(double lat, double lon) {
        if (!shifted(lat, lon)) {
            return new double[]{lat, lon};
        }
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    private static double[] gcj02ToWgs84(double[] gcj) {
        double[] shiftedBack = wgs84ToGcj02(gcj[0], gcj[1]);
        return new double[]{gcj[0] * 2 - shiftedBack[0], gcj[1] * 2 - shiftedBack[1]};
    }

    private static double[] gcj02ToBd09(double[] gcj) {
        double x = gcj[1];
        double y = gcj[0];
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    private static double[] bd09ToGcj02(double[] bd) {
        double x = bd[1] - 0.0065;
        double y = bd[0] - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    @Override
    public String toString() {
        return "CtripMapLatLng{" + latitude + "," + longitude + " " + coordinateType + "}";
    }
}
