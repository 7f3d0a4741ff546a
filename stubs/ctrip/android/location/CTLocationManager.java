// Stand-in for the app's ctrip.android.location.CTLocationManager (not available here): the app's
// locator. There is no positioning here: every request finds the set place (by default People's
// Square in Shanghai), or fails the set way. Results reach the listener on the main thread after
// the request returns, in the app's order (coordinate, address, city), go into CTLocationUtil's
// cache first, and are announced by the app's broadcasts "ctrip.location.coordinate.success" and
// "ctrip.location.coordinate.fail".
package ctrip.android.location;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import ctrip.foundation.FoundationContextHolder;

public class CTLocationManager {
    private static final CTLocationManager instance = new CTLocationManager();

    private static CTCoordinate2D placeCoordinate;
    private static CTGeoAddress placeAddress;
    private static CTCtripCity placeCity;
    private static CTLocation.CTLocationFailType failType;

    private final Set<Object> cancelled = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    static {
        setPlace(shanghaiCoordinate(), shanghaiAddress(), shanghaiCity());
    }

    public static CTLocationManager getInstance() {
        return instance;
    }

    public static CTLocationManager getInstance(Context context) {
        return instance;
    }

    /**
     * Sets the place every later request finds: its coordinate, the address it resolves to and
     * the app's city it lies in (the address or city may be null: that step then fails).
     */
    public static synchronized void setPlace(CTCoordinate2D coordinate, CTGeoAddress address, CTCtripCity city) {
        placeCoordinate = coordinate;
        placeAddress = address;
        placeCity = city;
    }

    /** makes every later request fail this way; null lets them find the place again */
    public static synchronized void setFailType(CTLocation.CTLocationFailType type) {
        failType = type;
    }

    static synchronized CTLocation.CTLocationFailType getFailType() {
        return failType;
    }

    static synchronized CTGeoAddress getPlaceAddress() {
        return placeAddress;
    }

    public Object startLocating(CTLocationListener listener) {
        return locate(listener);
    }

    /** timeoutMillis bounds the wait for a fix; the set place is found at once */
    public Object startLocating(int timeoutMillis, CTLocationListener listener) {
        return locate(listener);
    }

    /**
     * timeoutMillis bounds the wait for a fix and useCache lets a recent fix answer; the set place
     * is found at once either way.
     */
    public Object startLocating(int timeoutMillis, boolean useCache, CTLocationListener listener) {
        return locate(listener);
    }

    /** as above; refresh asks for a new fix even with one cached, which gives the same place */
    public Object startLocating(int timeoutMillis, boolean useCache, CTLocationListener listener, boolean refresh) {
        return locate(listener);
    }

    /** as above; fallback lets a coarse fix answer when no fine one comes, which gives the same place */
    public Object startLocating(int timeoutMillis, CTLocationListener listener, boolean fallback) {
        return locate(listener);
    }

    /** the request's listener hears nothing more */
    public void cancelLocating(Object request) {
        if (request != null) {
            synchronized (cancelled) {
                cancelled.add(request);
            }
        }
    }

    private boolean isCancelled(Object request) {
        synchronized (cancelled) {
            return cancelled.contains(request);
        }
    }

    private Object locate(final CTLocationListener listener) {
        final Object request = new Object();
        final CTCoordinate2D coordinate;
        final CTGeoAddress address;
        final CTCtripCity city;
        final CTLocation.CTLocationFailType fail;
        synchronized (CTLocationManager.class) {
            coordinate = placeCoordinate == null ? null : placeCoordinate.clone();
            address = placeAddress;
            city = placeCity;
            fail = failType;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isCancelled(request)) {
                    return;
                }
                if (fail != null || coordinate == null) {
                    CTLocation.CTLocationFailType type = fail != null ? fail : CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate;
                    announce("ctrip.location.coordinate.fail");
                    if (listener != null) {
                        listener.onLocationFail(type);
                        listener.onLocationFailed(type.name());
                    }
                    return;
                }
                CTLocationUtil.cacheCoordinate(coordinate);
                announce("ctrip.location.coordinate.success");
                if (listener == null) {
                    return;
                }
                listener.onCoordinateSuccess(coordinate);
                if (isCancelled(request)) {
                    return;
                }
                if (address == null) {
                    listener.onLocationFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
                    listener.onLocationFailed(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress.name());
                    return;
                }
                CTLocationUtil.cacheGeoAddress(address);
                listener.onGeoAddressSuccess(address);
                listener.onLocationComplete(coordinate, address);
                if (isCancelled(request)) {
                    return;
                }
                if (city == null) {
                    listener.onLocationFail(CTLocation.CTLocationFailType.CTLocationFailTypeCtripCity);
                    listener.onLocationFailed(CTLocation.CTLocationFailType.CTLocationFailTypeCtripCity.name());
                    return;
                }
                CTLocationUtil.cacheCtripCity(city);
                listener.onLocationCtripCity(city);
            }
        });
        return request;
    }

    private static void announce(String action) {
        Context context = FoundationContextHolder.getApplication();
        if (context != null) {
            context.sendBroadcast(new Intent(action));
        }
    }

    private static CTCoordinate2D shanghaiCoordinate() {
        CTCoordinate2D coordinate = new CTCoordinate2D(121.475164, 31.228816);
        coordinate.accuracy = 30;
        coordinate.coordinateType = CTCoordinateType.GCJ02;
        coordinate.countryType = CTCountryType.Domestic;
        coordinate.fromWhere = CTCoordinate2D.WHERE.WHERE_IN_CN;
        return coordinate;
    }

    private static CTGeoAddress shanghaiAddress() {
        CTGeoAddress address = new CTGeoAddress();
        address.coordinate = shanghaiCoordinate();
        address.country = "中国";
        address.isoCountryCode = "CN";
        address.province = "上海市";
        address.city = "上海市";
        address.district = "黄浦区";
        address.detailAddress = "人民大道";
        address.formattedAddress = "上海市黄浦区人民大道";
        address.pois.add(new CTGeoAddress.CTNearbyPOI("人民广场"));
        return address;
    }

    private static CTCtripCity shanghaiCity() {
        CTCtripCity city = new CTCtripCity();
        city.LBSType = CTCtripCity.CTLBSType.CTLBSTypeHotel;
        city.CountryName = "中国";
        city.ProvinceName = "上海";
        city.CityEntities.add(new CTCtripCity.CityEntity("2", "上海", "Shanghai"));
        city.TimeZoneInfo = new CTCtripCity.CTTimeZoneInfo();
        city.TimeZoneInfo.timeZoneID = 1;
        city.TimeZoneInfo.utcOffSetWithDst = 480;
        city.TimeZoneInfo.timeZoneCName = "北京时间";
        return city;
    }
}
