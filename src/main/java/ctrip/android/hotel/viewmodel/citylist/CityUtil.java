/*
 * Builds HotelModelForCityList entries for a city list. Placeholder rows (nearby, current city,
 * locating, location failed) each wrap a new HotelCity whose two name fields hold one label and
 * whose cityID is a sentinel. Other methods wrap an already located city and pack selection flags
 * into a Bundle. Each factory returns a new object, and getCurrentEntity(String) relies on this to
 * edit the result of getCurrentEntity(false). Every public method first checks
 * ASMUtils.getInterface for its own method index and, when that returns non-null, returns
 * accessFunc's result instead of running its own body.
 */
package ctrip.android.hotel.viewmodel.citylist;

import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import android.os.Bundle;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;

public class CityUtil {
    /**
     * Sentinel cityID values written by the placeholder factories, so callers can tell these rows
     * from real cities, whose IDs are positive.
     */
    public static final int ID_ENTITY_NEARBY = 0;
    public static final int ID_ENTITY_CURRENT = -1;
    /**
     * Numerically equal to ID_ENTITY_CURRENT (-1).
     */
    public static final int TAG_ITEMPROCESS_ID = -1;
    /**
     * Read from the application's resources when the class is first loaded, so
     * CtripBaseApplication.getInstance() must already return an instance by then.
     */
    public static final String TAG_ITEMPROCESS_LOCATION = CtripBaseApplication.getInstance().getString(2131361921);

    public static HotelModelForCityList getNearByEntity() {
        // Static method, so accessFunc gets a null receiver and an empty argument array.
        if (ASMUtils.getInterface("f51ec85ba946dd5daee9255485f9a541", 1) != null)
            return (HotelModelForCityList) ASMUtils.getInterface("f51ec85ba946dd5daee9255485f9a541", 1).accessFunc(1, new Object[0], null);
        HotelModelForCityList entity = new HotelModelForCityList();
        HotelCity model = new HotelCity();
        String locationName = "我的位置";
        model.cityName = locationName;
        model.cityName_Combine = locationName;
        model.cityID = ID_ENTITY_NEARBY;
        entity.cityModel = model;
        return entity;
    }

    public static HotelModelForCityList getCurrentEntity() {
        if (ASMUtils.getInterface("f51ec85ba946dd5daee9255485f9a541", 2) != null)
            return (HotelModelForCityList) ASMUtils.getInterface("f51ec85ba946dd5daee9255485f9a541", 2).accessFunc(2, new Object[0], null);
        return getCurrentEntity(false);
    }

    public static HotelModelForCityList getCurrentEntity(boolean isShort) {
        // The boolean is handed to accessFunc as a Byte, 1 for true and 0 for false.
        if (ASMUtils.getInterface("f51ec85ba946dd5daee9255485f9a541", 3) != null)
            return (HotelModelForCityList) ASMUtils.getInterface("f51ec85ba946dd5daee9255485f9a541", 3).accessFunc(3, new Object[]{new Byte(isShort ? (byte) 1 : (byte) 0)}, null);
        HotelModelForCityList entity = new HotelModelForCityList();
        HotelCity model = new HotelCity();
        // isShort picks the shorter label, and both name fields get the same text.
        String currentCity = isShort ? "当前" : "当前定位城市";
        model.cityName = currentCity;
        model.cityName_Combine = currentCity;
        model.cityID = ID_ENTITY_CURRENT;
        entity.cityModel = model;
        return entity;
    }

    public static HotelModelForCityList getCurrentEntity(String hotelName) {
        if (ASMUtils.getInterface("f51ec85ba946dd5daee9255485f9a541", 4) != null)
            return (HotelModelForCityList) ASMUtils.getInterface("f51ec85ba946dd5daee9255485f9a541", 4).accessFunc(4, new Object[]{hotelName}, null);
        // Starts from the long label, so a hotelName of X gives "当前定位城市：X" in both name fields.
        HotelModelForCityList entity = getCurrentEntity(false);
        // A null hotelName leaves the plain label unchanged.
        if (hotelName != null) {
            CityModel model = entity.cityModel;
            model.cityName += "：" + hotelName;
            model.cityName_Combine += "：" + hotelName;
        }
        return entity;
    }

    public static HotelModelForCityList getUnLocateEntity() {
        if (ASMUtils.getInterface("f51ec85ba946dd5daee9255485f9a541", 5) != null)
            return (HotelModelForCityList) ASMUtils.getInterface("f51ec85ba946dd5daee9255485f9a541", 5).accessFunc(5, new Object[0], null);
        HotelModelForCityList entity = new HotelModelForCityList();
        HotelCity model = new HotelCity();
        String unLocate = "定位失败";
        model.cityName = unLocate;
        model.cityName_Combine = unLocate;
        // Shares -2 with getLocatingEntity, so only the label tells a failed location from one in
        // progress.
        model.cityID = -2;
        entity.cityModel = model;
        return entity;
    }

    public static HotelModelForCityList getLocatingEntity() {
        if (ASMUtils.getInterface("f51ec85ba946dd5daee9255485f9a541", 6) != null)
            return (HotelModelForCityList) ASMUtils.getInterface("f51ec85ba946dd5daee9255485f9a541", 6).accessFunc(6, new Object[0], null);
        HotelModelForCityList entity = new HotelModelForCityList();
        HotelCity model = new HotelCity();
        String locationing = "定位中...";
        model.cityName = locationing;
        model.cityName_Combine = locationing;
        // Same -2 sentinel as getUnLocateEntity.
        model.cityID = -2;
        entity.cityModel = model;
        return entity;
    }

    public static HotelModelForCityList getLocationModel(HotelCity cityModel) {
        if (ASMUtils.getInterface("f51ec85ba946dd5daee9255485f9a541", 7) != null)
            return (HotelModelForCityList) ASMUtils.getInterface("f51ec85ba946dd5daee9255485f9a541", 7).accessFunc(7, new Object[]{cityModel}, null);
        HotelModelForCityList entity = new HotelModelForCityList();
        // The given HotelCity is stored as is, not copied, so later edits to it show up in this
        // entry, and a null passes straight through.
        entity.cityModel = cityModel;
        // Marks the entry as coming from a located position rather than from one of the
        // placeholder factories.
        entity.isFromPositionLocation = true;
        return entity;
    }

    public static Bundle getBundle(int selectCityType, boolean isDepartCity) {
        if (ASMUtils.getInterface("f51ec85ba946dd5daee9255485f9a541", 8) != null)
            return (Bundle) ASMUtils.getInterface("f51ec85ba946dd5daee9255485f9a541", 8).accessFunc(8, new Object[]{new Integer(selectCityType), new Byte(isDepartCity ? (byte) 1 : (byte) 0)}, null);
        Bundle b = new Bundle();
        // These two keys are the contract with whatever screen reads this Bundle, so renaming
        // either breaks the handoff.
        b.putInt("SELECT_CITY_TYPE", selectCityType);
        b.putBoolean("isDepartCity", isDepartCity);
        return b;
    }
}
