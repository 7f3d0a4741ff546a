// Stand-in for the app's ctrip.android.location.CTLocationUtil (not available here): the last
// located results, and where a point lies. Regions are told apart by boxes around mainland China,
// Hong Kong, Macau and Taiwan. An address for a point is the set place's address when the point
// lies within 50 km of it, and an address holding only the point otherwise (there is no address
// service here).
package ctrip.android.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ctrip.foundation.util.StringUtil;

public class CTLocationUtil {

    /** the address of a point, or that it has none */
    public interface OnGeoAddressGetListener {
        void onResult(CTGeoAddress address);

        void onError();
    }

    private static CTCoordinate2D cachedCoordinate;
    private static CTGeoAddress cachedGeoAddress;
    private static CTCtripCity cachedCtripCity;
    private static String language = "";
    private static boolean logEnable;

    static synchronized void cacheCoordinate(CTCoordinate2D coordinate) {
        cachedCoordinate = coordinate;
        cachedGeoAddress = null;
        cachedCtripCity = null;
    }

    static synchronized void cacheGeoAddress(CTGeoAddress address) {
        cachedGeoAddress = address;
    }

    static synchronized void cacheCtripCity(CTCtripCity city) {
        cachedCtripCity = city;
    }

    /** the last located coordinate; null before the first fix */
    public static synchronized CTCoordinate2D getCachedCoordinate() {
        return cachedCoordinate;
    }

    /** the last fix's latitude, -180 before the first fix */
    public static synchronized double getCachedLatitude() {
        return cachedCoordinate == null ? -180 : cachedCoordinate.latitude;
    }

    public static synchronized double getCachedLongitude() {
        return cachedCoordinate == null ? -180 : cachedCoordinate.longitude;
    }

    public static synchronized CTCoordinateType getCachedCoordinateType() {
        return cachedCoordinate == null ? null : cachedCoordinate.coordinateType;
    }

    public static synchronized CTCountryType getCachedCountryType() {
        return cachedCoordinate == null ? CTCountryType.UNKNOWN : cachedCoordinate.countryType;
    }

    public static synchronized CTGeoAddress getCachedGeoAddress() {
        return cachedGeoAddress;
    }

    /** the last fix's address text, "" when there is none */
    public static synchronized String getCachedFormattedAddress() {
        return cachedGeoAddress == null ? "" : cachedGeoAddress.formattedAddress;
    }

    public static synchronized CTCtripCity getCachedCtripCity() {
        return cachedCtripCity;
    }

    /** the language addresses come in; "" for the place's own */
    public static synchronized void setLanguage(String languageCode) {
        language = languageCode == null ? "" : languageCode;
    }

    public static synchronized void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    /** whether locating is switched on: false while requests are set to fail as not enabled */
    public static boolean isLocationFeatureEnabled(Context context) {
        return CTLocationManager.getFailType() != CTLocation.CTLocationFailType.CTLocationFailTypeNotEnabled;
    }

    public static boolean isValidLocation(double latitude, double longitude) {
        return latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180
                && longitude != -180 && !(latitude == 0 && longitude == 0);
    }

    public static boolean isValidLocation(CTCoordinate2D coordinate) {
        return coordinate != null && isValidLocation(coordinate.latitude, coordinate.longitude);
    }

    /** as isValidLocation(double, double), for coordinates given as text; false when either is not a number */
    public static boolean isValidLocation(String latitude, String longitude) {
        return isRightLocation(latitude, longitude);
    }

    public static boolean isRightLocation(double latitude, double longitude) {
        return isValidLocation(latitude, longitude);
    }

    /** as above, for coordinates given as text */
    public static boolean isRightLocation(String latitude, String longitude) {
        if (StringUtil.emptyOrNull(latitude, longitude)) {
            return false;
        }
        try {
            return isValidLocation(Double.parseDouble(latitude.trim()), Double.parseDouble(longitude.trim()));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean inBox(CTCoordinate2D c, double south, double north, double west, double east) {
        return c.latitude >= south && c.latitude <= north && c.longitude >= west && c.longitude <= east;
    }

    public static boolean isTaiwanLocation(CTCoordinate2D coordinate) {
        return isValidLocation(coordinate) && inBox(coordinate, 21.8, 25.4, 119.3, 122.1);
    }

    private static boolean isHongKongOrMacau(CTCoordinate2D coordinate) {
        return inBox(coordinate, 22.15, 22.57, 113.83, 114.45) || inBox(coordinate, 22.10, 22.22, 113.52, 113.61);
    }

    /** inside China's box, Hong Kong, Macau and Taiwan left out */
    public static boolean isMainlandLocation(CTCoordinate2D coordinate) {
        return isValidLocation(coordinate) && inBox(coordinate, 18.0, 53.6, 73.5, 135.1)
                && !isTaiwanLocation(coordinate) && !isHongKongOrMacau(coordinate);
    }

    public static boolean isDemosticLocation(CTCoordinate2D coordinate) {
        return isMainlandLocation(coordinate);
    }

    public static boolean isOverseaLocation(CTCoordinate2D coordinate) {
        return isValidLocation(coordinate) && !isMainlandLocation(coordinate);
    }

    /** the address of the point */
    public static CTGeoAddress getAddrByCoordinate(double latitude, double longitude) {
        CTGeoAddress place = CTLocationManager.getPlaceAddress();
        if (place != null && place.coordinate != null
                && StringUtil.getDistance(latitude, longitude, place.coordinate.latitude, place.coordinate.longitude) <= 50) {
            return place;
        }
        CTGeoAddress address = new CTGeoAddress();
        address.coordinate = new CTCoordinate2D(longitude, latitude);
        return address;
    }

    /** the address of the point, given to the listener on the main thread; an error for no valid point */
    public static void getAddressByCoordinateAsync(final double latitude, final double longitude, final OnGeoAddressGetListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (isValidLocation(latitude, longitude)) {
                    listener.onResult(getAddrByCoordinate(latitude, longitude));
                } else {
                    listener.onError();
                }
            }
        });
    }
}
