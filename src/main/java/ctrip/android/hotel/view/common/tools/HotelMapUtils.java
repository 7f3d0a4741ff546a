/*
 * Converts two coordinate types into CtripMapLatLng. Each method copies latitude and longitude and
 * maps the source's coordinate-system enum to a GeoType. Both methods map onto the same three
 * systems and fall back to GCJ02 for any value not listed. Each first defers to an ASMUtils
 * handler under this class's key when one is registered.
 */
package ctrip.android.hotel.view.common.tools;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.map.CtripMapLatLng;
import ctrip.business.map.CtripLatLng;
import ctrip.geo.convert.GeoType;

public class HotelMapUtils {
    /**
     * Takes latitude and longitude as they are, then maps COMMON to GCJ02, BAIDU to BD09 and GPS
     * to WGS84. The argument and its mCTLatLngType must be non-null.
     */
    public static CtripMapLatLng ctripLatLng2CtripMapLatLng(CtripLatLng ctripLatLng) {
        if (ASMUtils.getInterface("196df415b8cce7bbe14b26fa7b350038", 1) != null) {
            return (CtripMapLatLng) ASMUtils.getInterface("196df415b8cce7bbe14b26fa7b350038", 1).accessFunc(1, new Object[]{ctripLatLng}, null);
        }
        CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
        ctripMapLatLng.setLatLng(ctripLatLng.latitude, ctripLatLng.longitude);
        switch (ctripLatLng.mCTLatLngType) {
            case COMMON:
                ctripMapLatLng.setCoordinateType(GeoType.GCJ02);
                break;
            case BAIDU:
                ctripMapLatLng.setCoordinateType(GeoType.BD09);
                break;
            case GPS:
                ctripMapLatLng.setCoordinateType(GeoType.WGS84);
                break;
            // Any other constant is treated as GCJ02, the same as COMMON.
            default:
                ctripMapLatLng.setCoordinateType(GeoType.GCJ02);
                break;
        }
        return ctripMapLatLng;
    }

    /**
     * Latitude and longitude are read through HotelNumberUtils.parseDouble; GD maps to GCJ02, BD
     * to BD09 and GG to WGS84. The coordinate and its coordinateEType must be non-null.
     */
    public static CtripMapLatLng coordinate2CtripMapLatLng(BasicCoordinate coordinate) {
        if (ASMUtils.getInterface("196df415b8cce7bbe14b26fa7b350038", 2) != null) {
            return (CtripMapLatLng) ASMUtils.getInterface("196df415b8cce7bbe14b26fa7b350038", 2).accessFunc(2, new Object[]{coordinate}, null);
        }
        CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
        ctripMapLatLng.setLatLng(HotelNumberUtils.parseDouble(coordinate.latitude), HotelNumberUtils.parseDouble(coordinate.longitude));
        switch (coordinate.coordinateEType) {
            case GD:
                ctripMapLatLng.setCoordinateType(GeoType.GCJ02);
                break;
            case BD:
                ctripMapLatLng.setCoordinateType(GeoType.BD09);
                break;
            case GG:
                ctripMapLatLng.setCoordinateType(GeoType.WGS84);
                break;
            // Any other constant is treated as GCJ02, the same as GD.
            default:
                ctripMapLatLng.setCoordinateType(GeoType.GCJ02);
                break;
        }
        return ctripMapLatLng;
    }
}
