package ctrip.android.hotel.view.common.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.model.model.BasicCoordinate;
import ctrip.android.hotel.model.model.BasicCoordinateTypeEnum;
import ctrip.android.hotel.model.model.HotelConfiguration;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.map.google.CGoogleMapView;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.config.CtripConfig;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import org.json.JSONObject;

/**
 * Static helpers for hotel screens. Every public method first asks ASMUtils for an interface at
 * its own index; when one is returned, the call goes to it and the local body is skipped, so the
 * index in each method must stay unique and unchanged.
 */
public class HotelUtils {
    private static String cachedText = "";
    private static final String[] starLevelNames = {"一星级", "二星级", "三星级", "四星级", "五星级"};

    public static boolean getBaiduMapSuppurtOverseaFlag() {
        // Only index 99 belongs to this method. When the interface is present, its boxed Boolean
        // result is returned as is.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 99) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 99).accessFunc(99, new Object[0], null)).booleanValue();
        }
        boolean flag = CtripBaseApplication.getInstance().getSharedPreferences("ConfigSetting", 0).getBoolean("HotelGoogleMap2NativeSwitch", false);
        // True when the Google map service is unavailable, or in a test environment with the
        // stored switch turned on. Outside test environments the switch has no effect.
        return (CtripConfig.isTestEnv() && flag) || !CGoogleMapView.isGoogleMapServiceEnable();
    }

    public static final String getDefaultLargeImageUrl() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 100) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 100).accessFunc(100, new Object[0], null);
        }
        return HotelDBUtils.getRemarkSpecialOfferByID(151460);
    }

    public static final String getOrderDetailServiceTimeDesc(boolean isOversea) {
        String resultText;
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 101) != null) {
            // Booleans travel to the delegate as a Byte of 1 or 0, not as a Boolean. The same
            // encoding is used by every method here that takes a boolean.
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 101).accessFunc(101, new Object[]{new Byte(isOversea ? (byte) 1 : (byte) 0)}, null);
        }
        // Overseas and domestic orders read different stored remark ids.
        resultText = HotelDBUtils.getRemarkSpecialOfferByID(isOversea ? 151770 : 151910);
        // When no stored text exists, a built-in default is used, so this method never returns
        // null or empty.
        if (StringUtil.emptyOrNull(resultText)) {
            if (isOversea) {
                resultText = "酒店服务时间：当地时间9:00-22:00，请使用英文或当地语言沟通";
            } else {
                resultText = "酒店服务时间：时间9:00-22:00";
            }
        }
        return resultText;
    }

    public static final String getHotelChatQuestion() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 102) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 102).accessFunc(102, new Object[0], null);
        }
        return HotelDBUtils.getRemarkSpecialOfferByID(151700);
    }

    public static String getCityGuideImageFont(int id) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 103) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 103).accessFunc(103, new Object[]{new Integer(id)}, null);
        }
        return HotelDBUtils.getRemarkSpecialOfferByID(id, true);
    }

    public static ArrayList<String> getCityGuideImageList() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 104) != null) {
            return (ArrayList) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 104).accessFunc(104, new Object[0], null);
        }
        // The ids are queried in this fixed order. Ids with no stored image are skipped, so the
        // list may hold fewer than five entries.
        int[] ids = new int[]{151923, 151924, 151925, 151926, 151927};
        ArrayList<String> imageList = new ArrayList();
        for (int id : ids) {
            String src = getCityGuideImageFont(id);
            if (!StringUtil.emptyOrNull(src)) {
                imageList.add(src);
            }
        }
        return imageList;
    }

    public static ArrayList<String> getListMinjuImageList() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 105) != null) {
            return (ArrayList) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 105).accessFunc(105, new Object[0], null);
        }
        ArrayList<String> imageList = new ArrayList();
        String jsonStr = HotelDBUtils.getRemarkSpecialOfferByID(152190, true);
        try {
            // Each value in the stored JSON object becomes one image entry, and the keys
            // themselves are ignored.
            if (!StringUtil.emptyOrNull(jsonStr)) {
                JSONObject object = new JSONObject(jsonStr);
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String src = object.getString((String) iterator.next());
                    if (!StringUtil.emptyOrNull(src)) {
                        imageList.add(src);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageList;
    }

    public static void saveString(String key, String value) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 106) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 106).accessFunc(106, new Object[]{key, value}, null);
            return;
        }
        // Shares the "backpricesetting" preferences file with readString. apply() updates memory
        // at once and writes to disk in the background, so a following readString already sees the
        // value.
        SharedPreferences.Editor editor = CtripBaseApplication.getInstance().getSharedPreferences("backpricesetting", 0).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String readString(String key, String defValue) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 107) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 107).accessFunc(107, new Object[]{key, defValue}, null);
        }
        return CtripBaseApplication.getInstance().getSharedPreferences("backpricesetting", 0).getString(key, defValue);
    }

    public static String getMyLocationAddress() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 108) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 108).accessFunc(108, new Object[0], null);
        }
        CTGeoAddress address = CTLocationUtil.getCachedGeoAddress();
        if (address == null || StringUtil.emptyOrNull(address.formattedAddress)) {
            return "";
        }
        return address.formattedAddress;
    }

    public static String getMyLocationCityName() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 109) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 109).accessFunc(109, new Object[0], null);
        }
        String cityName = "";
        CTCtripCity city = CTLocationUtil.getCachedCtripCity();
        // Only the first city entity is used. A missing city or an empty entity list yields "".
        if (!(city == null || city.CityEntities == null || city.CityEntities.size() <= 0)) {
            cityName = ((CTCtripCity.CityEntity) city.CityEntities.get(0)).CityName;
        }
        return cityName;
    }

    public static String getMyLocationPoiInfo(boolean addNearBy) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 110) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 110).accessFunc(110, new Object[]{new Byte(addNearBy ? (byte) 1 : (byte) 0)}, null);
        }
        CTGeoAddress address = CTLocationUtil.getCachedGeoAddress();
        if (!(address == null || isListEmpty(address.pois))) {
            CTGeoAddress.CTNearbyPOI contents = (CTGeoAddress.CTNearbyPOI) address.pois.get(0);
            // Only the first nearby POI is used. An empty name gives "" even when "附近" was
            // requested.
            if (!StringUtil.emptyOrNull(contents.name)) {
                return addNearBy ? contents.name + "附近" : contents.name;
            }
        }
        return "";
    }

    public static String getMyLocationPoiWithDirection() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 111) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 111).accessFunc(111, new Object[0], null);
        }
        CTGeoAddress address = CTLocationUtil.getCachedGeoAddress();
        if (address == null || isListEmpty(address.pois)) {
            return "";
        }
        CTGeoAddress.CTNearbyPOI contents = (CTGeoAddress.CTNearbyPOI) address.pois.get(0);
        // Name plus direction is returned only in experiment variant B and only when both parts
        // are non-empty. Otherwise the result falls back to the POI name with "附近".
        if (HotelABTMaping.ABT_HOD_POIFW.isHitB() && !StringUtil.emptyOrNull(contents.name) && !StringUtil.emptyOrNull(contents.direction)) {
            return contents.name + contents.direction;
        }
        return getMyLocationPoiInfo(true);
    }

    public static String getMyLocationInfoInMap() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 112) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 112).accessFunc(112, new Object[0], null);
        }
        String deteilInfo = getMyLocationAddress();
        String poiInfo = getMyLocationPoiInfo(false);
        // The POI name is preferred only for a mainland location. Elsewhere, or when there is no
        // POI name, the formatted address is returned, which may be "".
        if (StringUtil.emptyOrNull(poiInfo) || !CTLocationUtil.isMainlandLocation(CTLocationUtil.getCachedCoordinate())) {
            return deteilInfo;
        }
        return poiInfo;
    }

    public static String getCurrentLocationInfoInMap(CTGeoAddress address) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 113) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 113).accessFunc(113, new Object[]{address}, null);
        }
        String locationString = "";
        if (address == null) {
            return locationString;
        }
        ArrayList pois = address.pois;
        // This follows the same mainland rule as getMyLocationInfoInMap, but for the given
        // address. If the first POI has an empty name, "" is returned without falling back to the
        // formatted address.
        if (isListEmpty(pois) || !CTLocationUtil.isMainlandLocation(address.coordinate)) {
            if (!StringUtil.emptyOrNull(address.formattedAddress)) {
                return address.formattedAddress;
            }
            return "";
        } else if (StringUtil.emptyOrNull(((CTGeoAddress.CTNearbyPOI) pois.get(0)).name)) {
            return "";
        } else {
            return ((CTGeoAddress.CTNearbyPOI) pois.get(0)).name;
        }
    }

    public static CharSequence getOrderCheckInAndCheckOut(String checkInDateStr, String checkOutDateStr) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 114) != null) {
            return (CharSequence) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 114).accessFunc(114, new Object[]{checkInDateStr, checkOutDateStr}, null);
        }
        StringBuilder spanBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(checkInDateStr)) {
            spanBuilder.append(DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(checkInDateStr), 11));
        }
        if (!TextUtils.isEmpty(checkOutDateStr)) {
            String checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(checkOutDateStr), 11);
            // The separator is added only when a check-in date was written, so a lone check-out
            // date has no leading " - ".
            if (spanBuilder.length() > 0) {
                spanBuilder.append(" - ");
            }
            spanBuilder.append(checkOutDate);
        }
        return spanBuilder.toString();
    }

    public static CharSequence getOrderNightCount(String checkinDateStr, String checkoutDateStr) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 115) != null) {
            return (CharSequence) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 115).accessFunc(115, new Object[]{checkinDateStr, checkoutDateStr}, null);
        }
        StringBuilder spanBuilder = new StringBuilder();
        Calendar checkInCal = null;
        Calendar checkOutCal = null;
        if (!(TextUtils.isEmpty(checkinDateStr) || TextUtils.isEmpty(checkoutDateStr))) {
            checkInCal = DateUtil.getCalendarByDateStr(checkinDateStr);
            checkOutCal = DateUtil.getCalendarByDateStr(checkoutDateStr);
        }
        // Both dates are required. If either string is empty or fails to parse, the result is "".
        if (!(checkInCal == null || checkOutCal == null)) {
            spanBuilder.append(String.valueOf(getDaysBetween(checkInCal, checkOutCal)));
            spanBuilder.append(CtripBaseApplication.getInstance().getResources().getString(906625206));
        }
        return spanBuilder.toString();
    }

    private static int getDaysBetween(Calendar calendarBegin, Calendar calendarEnd) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 116) != null) {
            return ((Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 116).accessFunc(116, new Object[]{calendarBegin, calendarEnd}, null)).intValue();
        }
        // The difference is divided by 86,400,000 ms per day, and integer division truncates. For
        // example, 172,800,000 ms gives 2 nights.
        return (int) (DateUtil.compareCalendarByLevel(calendarEnd, calendarBegin, 2) / 86400000L);
    }

    public static void setViewVisiblity(View view, boolean isShow) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 117) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 117).accessFunc(117, new Object[]{view, new Byte(isShow ? (byte) 1 : (byte) 0)}, null);
        } else if (view != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so hiding removes the view from layout instead
            // of keeping its space. A null view is ignored.
            int i;
            if (isShow) {
                i = 0;
            } else {
                i = 8;
            }
            view.setVisibility(i);
        }
    }

    public static int getColorValue(String color) {
        int i = 0;
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 118) != null) {
            return ((Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 118).accessFunc(118, new Object[]{color}, null)).intValue();
        }
        // An unparsable or null color yields 0, which is fully transparent black. For example,
        // "#FF0000" gives 0xFFFF0000.
        try {
            i = Color.parseColor(color);
        } catch (Exception e) {
        } catch (Throwable th) {
        }
        return i;
    }

    public static boolean isShowRoomDialogPriceInfoByService(ArrayList<HotelConfiguration> list) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 119) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 119).accessFunc(119, new Object[]{list}, null)).booleanValue();
        }
        if (list == null || list.isEmpty()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            HotelConfiguration configuration = (HotelConfiguration) it.next();
            // Only the first non-null entry with key 4 decides the result, and later entries with
            // the same key are ignored. With no such entry, the result is false.
            if (configuration != null && configuration.configKey == 4) {
                return configuration.configValue > 0;
            }
        }
        return false;
    }

    public static BasicCoordinate getSelectCoordinateModel(boolean isUseGG, ArrayList<BasicCoordinate> coordinateInfo) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 120) != null) {
            return (BasicCoordinate) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 120).accessFunc(120, new Object[]{new Byte(isUseGG ? (byte) 1 : (byte) 0), coordinateInfo}, null);
        }
        // Returns a new empty coordinate instead of null when the list is empty or nothing
        // matches.
        BasicCoordinate coordinate = new BasicCoordinate();
        if (isListEmpty(coordinateInfo)) {
            return coordinate;
        }
        Iterator it = coordinateInfo.iterator();
        while (it.hasNext()) {
            BasicCoordinate selectCoordinate = (BasicCoordinate) it.next();
            // In Google mode the first GG entry wins without any validity check. Otherwise the
            // first entry with a valid latitude and longitude wins, whatever its type.
            if (isUseGG) {
                if (selectCoordinate.coordinateEType == BasicCoordinateTypeEnum.GG) {
                    return selectCoordinate;
                }
            } else if (CTLocationUtil.isValidLocation(selectCoordinate.latitude, selectCoordinate.longitude)) {
                return selectCoordinate;
            }
        }
        return coordinate;
    }

    public static Bundle findCoordinate(List<BasicCoordinate> arrayList, BasicCoordinateTypeEnum coordinateETypeEnum) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 121) != null) {
            return (Bundle) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 121).accessFunc(121, new Object[]{arrayList, coordinateETypeEnum}, null);
        }
        Bundle bundle = new Bundle();
        // Only the first entry of the requested type is copied. With no match the bundle is empty.
        // These keys match the GD keys of getCoordinateBundle.
        for (BasicCoordinate basicCoordinate : arrayList) {
            if (basicCoordinate.coordinateEType == coordinateETypeEnum) {
                bundle.putString("mGeoLatStr", basicCoordinate.latitude);
                bundle.putString("mGeoLongStr", basicCoordinate.longitude);
                break;
            }
        }
        return bundle;
    }

    public static Bundle getCoordinateBundle(boolean isGoogleMap, List<BasicCoordinate> coordinateList) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 122) != null) {
            return (Bundle) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 122).accessFunc(122, new Object[]{new Byte(isGoogleMap ? (byte) 1 : (byte) 0), coordinateList}, null);
        }
        Bundle bundle = new Bundle();
        if (!isListEmpty(coordinateList)) {
            for (BasicCoordinate model : coordinateList) {
                String mGeoLatStr = model.latitude;
                String mGeoLongStr = model.longitude;
                // In Google mode, scanning stops at the first GG entry and its validity is not
                // checked.
                if (isGoogleMap) {
                    if (model.coordinateEType == BasicCoordinateTypeEnum.GG) {
                        bundle.putString("mGeoLatStr_google", mGeoLatStr);
                        bundle.putString("mGeoLongStr_google", mGeoLongStr);
                        break;
                    }
                } else if (CTLocationUtil.isValidLocation(mGeoLatStr, mGeoLongStr)) {
                    // In the other mode all valid entries are scanned, and a later entry of the
                    // same type overwrites the keys written by an earlier one. Types other than
                    // GD, GG and BD are dropped.
                    switch (model.coordinateEType) {
                        case GD:
                            bundle.putString("mGeoLatStr", mGeoLatStr);
                            bundle.putString("mGeoLongStr", mGeoLongStr);
                            break;
                        case GG:
                            bundle.putString("mGeoLatStr_google", mGeoLatStr);
                            bundle.putString("mGeoLongStr_google", mGeoLongStr);
                            break;
                        case BD:
                            bundle.putString("mGeoLatStr_baidu", mGeoLatStr);
                            bundle.putString("mGeoLongStr_baidu", mGeoLongStr);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return bundle;
    }

    public static boolean isViewInvisible(View view) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 123) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 123).accessFunc(123, new Object[]{view}, null)).booleanValue();
        }
        // A null view, or any state other than VISIBLE (INVISIBLE or GONE), counts as invisible.
        return view == null || view.getVisibility() != 0;
    }

    public static void makeCall(CtripBaseActivity activity, String phoneNumber) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 124) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 124).accessFunc(124, new Object[]{activity, phoneNumber}, null);
            return;
        }
        // The click is logged before dialing is handed off.
        HotelActionLogUtil.logCode("c_conact_hotel");
        makeCallCtripCustomer(activity, phoneNumber, null, null);
    }

    public static void makeEmail(Activity activity, String email) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 125) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 125).accessFunc(125, new Object[]{activity, email}, null);
            return;
        }
        Uri uri = Uri.parse("mailto:" + email);
        // SENDTO with a mailto: URI limits the chooser to mail apps. If no app can handle it, the
        // exception is logged and nothing is shown.
        Intent it = new Intent("android.intent.action.SENDTO");
        it.setData(uri);
        try {
            activity.startActivity(Intent.createChooser(it, "留言"));
        } catch (ActivityNotFoundException e) {
            LogUtil.d("makeEmail", e);
        }
    }

    public static boolean isWifi(Context context) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 126) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 126).accessFunc(126, new Object[]{context}, null)).booleanValue();
        }
        NetworkInfo activeNetInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        // Type 1 is ConnectivityManager.TYPE_WIFI. With no active network the result is false.
        if (activeNetInfo == null || activeNetInfo.getType() != 1) {
            return false;
        }
        return true;
    }
}
