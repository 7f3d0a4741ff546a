package ctrip.android.hotel.view.common.tools;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.business.citylist.CityModel;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.StringUtil;

/**
 * The search parameters an RN page hands to the native pickers, as JSON: "city" (cityId, cityName,
 * districtId, provinceId, isOversea, as sendHotelCityForRN answers), "checkin" and "checkout"
 * ("yyyyMMdd"), "roomCount", "adultCount" and "adultChild" (the filter ids of the selected child
 * nodes, comma separated). What the JSON lacks is taken from the defaults: the located city (else
 * city 2) and the stay the module remembers for every page.
 */
public class HotelInquireParamHelper {

    private final ReadableMap param;

    public HotelInquireParamHelper(ReadableMap param) {
        this.param = param;
    }

    public JSONObject toJsonObject() {
        return ReactNativeJson.convertMapToFastJson(param);
    }

    /** Puts the default city and stay into object where it has none. */
    public static void completeJsonObject(JSONObject object) {
        if (object == null) {
            return;
        }
        if (object.get("city") == null) {
            object.put("city", getDefaultCityParam());
        }
        object.put("checkin", getCheckInDate(object));
        object.put("checkout", getCheckOutDate(object));
    }

    public static HotelCity getDefaultCity() {
        HotelCity city = CtripCityModelUtil.getLocationCityModel("");
        if (city == null || city.cityID <= 0) {
            city = HotelDBUtils.getCityModelByCityId(2);
        }
        return city;
    }

    public static JSONObject getDefaultCityParam() {
        HotelCity city = getDefaultCity();
        JSONObject cityJson = new JSONObject();
        if (city != null) {
            cityJson.put("cityId", city.cityID);
            cityJson.put("cityName", city.cityName);
            cityJson.put("districtId", city.districtID);
            cityJson.put("provinceId", city.provinceId);
            cityJson.put("isOversea", city.countryEnum == CityModel.CountryEnum.Global);
        }
        return cityJson;
    }

    /** The city of object's "city", or null when it names none. */
    public static HotelCity parseCity(JSONObject object) {
        JSONObject cityJson = object == null ? null : object.getJSONObject("city");
        if (cityJson == null) {
            return null;
        }
        int cityId = StringUtil.toInt(cityJson.getString("cityId"), 0);
        if (cityId <= 0) {
            return null;
        }
        HotelCity city = HotelDBUtils.copy(HotelDBUtils.getCityModelByCityId(cityId));
        city.cityID = cityId;
        if (!StringUtil.emptyOrNull(cityJson.getString("cityName"))) {
            city.cityName = cityJson.getString("cityName");
        }
        if (cityJson.containsKey("districtId")) {
            city.districtID = StringUtil.toInt(cityJson.getString("districtId"), 0);
        }
        if (cityJson.containsKey("provinceId")) {
            city.provinceId = StringUtil.toInt(cityJson.getString("provinceId"), 0);
        }
        if (cityJson.containsKey("isOversea")) {
            city.countryEnum = cityJson.getBooleanValue("isOversea") ? CityModel.CountryEnum.Global : CityModel.CountryEnum.Domestic;
        }
        return city;
    }

    public static String getCheckInDate(JSONObject object) {
        String checkIn = object == null ? null : object.getString("checkin");
        return StringUtil.emptyOrNull(checkIn) ? HotelGlobalDateCache.getInstance().getCheckInDate(false) : checkIn;
    }

    public static String getCheckOutDate(JSONObject object) {
        String checkOut = object == null ? null : object.getString("checkout");
        return StringUtil.emptyOrNull(checkOut) ? HotelGlobalDateCache.getInstance().getCheckOutDate(false) : checkOut;
    }

    /** object's "roomCount", 1 when it has none. */
    public static int getRoomCount(JSONObject object) {
        int roomCount = object == null ? 0 : StringUtil.toInt(object.getString("roomCount"), 0);
        return roomCount > 0 ? roomCount : 1;
    }

    /** Sets the adult count of object's "adultCount" on root; without one root keeps its count. */
    public static void setDefaultAdultSelection(JSONObject object, HotelAdultChildFilterRoot root) {
        if (object == null || root == null) {
            return;
        }
        int adultCount = StringUtil.toInt(object.getString("adultCount"), 0);
        if (adultCount > 0) {
            root.setAdultFilterNodeValue(adultCount);
        }
    }

    /** Selects in root the child nodes whose filter ids object's "adultChild" lists. */
    public static void setDefaultChildAgeSelection(JSONObject object, HotelAdultChildFilterRoot root) {
        String adultChild = object == null ? null : object.getString("adultChild");
        if (root == null || StringUtil.emptyOrNull(adultChild)) {
            return;
        }
        for (String filterId : adultChild.split(",")) {
            if (StringUtil.emptyOrNull(filterId) || HotelAdultChildFilterRoot.AdultFilterNodeId.equalsIgnoreCase(filterId)) {
                continue;
            }
            FilterNode node = findNodeByFilterId(root, filterId);
            if (node != null) {
                node.requestSelect(true);
            }
        }
    }

    private static FilterNode findNodeByFilterId(FilterGroup group, String filterId) {
        for (FilterNode child : group.getChildren(true)) {
            if (filterId.equalsIgnoreCase(child.getFilterId())) {
                return child;
            }
            if (child instanceof FilterGroup) {
                FilterNode found = findNodeByFilterId((FilterGroup) child, filterId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
