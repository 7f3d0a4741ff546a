/*
 * Answers questions about the device's cached location: formatted address, city, country, nearest
 * POI name, and whether a coordinate is in or out of China. Each lookup reads CTLocationUtil's
 * cached geo address or coordinate when called, and returns "" when nothing is cached. The
 * in/out-of-China checks send a trace with the coordinate on every call. They trust the
 * coordinate's own fromWhere tag when it is set and fall back to CTLocationUtil otherwise. The two
 * map helpers prefer a POI name for mainland positions and use the formatted address elsewhere.
 */
package ctrip.android.hotel.framework.utils;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class HotelLocationUtils {
    public static boolean isDemosticLocation() {
        return isDemosticLocation(CTLocationUtil.getCachedCoordinate());
    }

    public static String getMyLocationAddress() {
        String address = "";
        CTGeoAddress geoAddress = CTLocationUtil.getCachedGeoAddress();
        if (geoAddress == null || StringUtil.emptyOrNull(geoAddress.formattedAddress)) {
            return address;
        }
        return geoAddress.formattedAddress;
    }

    public static String getMyLocationCityName() {
        String cityName = "";
        CTGeoAddress geoAddress = CTLocationUtil.getCachedGeoAddress();
        // "" comes back only when no geo address is cached; otherwise city is returned as stored,
        // without an empty check. The same holds for country below.
        if (geoAddress != null) {
            cityName = geoAddress.city;
        }
        return cityName;
    }

    public static String getMyLocationCountry(){
        String country = "";
        CTGeoAddress geoAddress = CTLocationUtil.getCachedGeoAddress();
        if (geoAddress != null) {
            country = geoAddress.country;
        }
        return country;
    }

    public static boolean isOverseaLocation() {
        return isOverseaLocation(CTLocationUtil.getCachedCoordinate());
    }

    public static boolean isOverseaLocation(CTCoordinate2D coordinate2D) {
        logCoordinate2DLocation(coordinate2D);
        // A set fromWhere decides on its own, and only WHERE_OUT_CN counts as overseas. A null
        // coordinate or a null tag is passed on to CTLocationUtil.
        if (coordinate2D != null && coordinate2D.fromWhere != null) {
            return CTCoordinate2D.WHERE.WHERE_OUT_CN == coordinate2D.fromWhere;
        }
        return CTLocationUtil.isOverseaLocation(coordinate2D);
    }

    private static void logCoordinate2DLocation(CTCoordinate2D coordinate2D) {
        // A null coordinate still sends the trace, with an empty map, so calls made without a
        // position are counted too.
        HashMap<String, Object> traceData = new HashMap<>(5);
        if (coordinate2D != null) {
            traceData.put("latitude", coordinate2D.latitude);
            traceData.put("longitude", coordinate2D.longitude);
            // fromWhere is written as its enum name, or as the text "null" when the tag is unset.
            traceData.put("fromWhere", coordinate2D.fromWhere == null ? "null" : coordinate2D.fromWhere.name());
        }
        HotelActionLogUtil.logTrace("htl_from_where_of_coordinate_2d", traceData);
    }

    public static boolean isDemosticLocation(CTCoordinate2D coordinate2D) {
        logCoordinate2DLocation(coordinate2D);
        // Mirrors isOverseaLocation: when the tag is set, only WHERE_IN_CN counts as domestic.
        if (coordinate2D != null && coordinate2D.fromWhere != null) {
            return CTCoordinate2D.WHERE.WHERE_IN_CN == coordinate2D.fromWhere;
        }
        return CTLocationUtil.isDemosticLocation(coordinate2D);
    }

    /**
     * 获取附近poi信息
     */
    public static String getMyLocationPoiInfo(boolean isNearBy) {
        String address = "";
        CTGeoAddress geoAddress = CTLocationUtil.getCachedGeoAddress();
        if (geoAddress == null || CollectionUtils.isListEmpty(geoAddress.pois)) {
            return address;
        }
        // Only the first POI is used; if its name is empty the result is "", even when later POIs
        // have names.
        CTGeoAddress.CTNearbyPOI nearbyPOI = geoAddress.pois.get(0);
        if (!StringUtil.emptyOrNull(nearbyPOI.name)) {
            if (isNearBy) {
                // For example, a POI named "West Lake" with isNearBy true gives "West Lake附近".
                address = nearbyPOI.name + "附近";
            } else {
                address = nearbyPOI.name;
            }
        }
        return address;
    }

    public static String getMyLocationInfoInMap() {
        String formatAddress = getMyLocationAddress();
        String poiAddress = getMyLocationPoiInfo(false);
        // The POI name is used only when it is non-empty and the cached coordinate is mainland.
        // Otherwise the formatted address is returned, which may be "".
        if (!StringUtil.emptyOrNull(poiAddress) && CTLocationUtil.isMainlandLocation(CTLocationUtil.getCachedCoordinate())) {
            return poiAddress;
        }
        return formatAddress;
    }

    public static String getCurrentLocationInfoInMap(CTGeoAddress location) {
        String address = "";

        if (location == null) {
            return address;
        }
        ArrayList<CTGeoAddress.CTNearbyPOI> poi = location.pois;
        // With no POIs or a non-mainland coordinate, the formatted address is used. Otherwise the
        // first POI's name is returned, and an empty name yields "" without falling back to the
        // address.
        if (CollectionUtils.isListEmpty(poi) || !CTLocationUtil.isMainlandLocation(location.coordinate)) {
            if (!StringUtil.emptyOrNull(location.formattedAddress)) {
                address = location.formattedAddress;
            }
            return address;
        }

        CTGeoAddress.CTNearbyPOI nearbyPOI = poi.get(0);
        if (!StringUtil.emptyOrNull(nearbyPOI.name)) {
            address = nearbyPOI.name;
        }
        return address;
    }
}
