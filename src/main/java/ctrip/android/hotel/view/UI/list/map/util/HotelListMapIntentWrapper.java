/*
 * Reads the extras of the Intent that opens the hotel map, plus a nearby-hotel list held in the
 * shared Session, into fields, all in the constructor. The getters then only return that stored
 * state, and getHotelListMapCacheBean packs the dates, list, city, distance flag and detail
 * request into a new HotelListCacheBean for the map. Each public method first asks ASMUtils for a
 * handler under this class's key and its own index, and when one exists returns that handler's
 * result instead of running the body.
 */
package ctrip.android.hotel.view.UI.list.map.util;

import android.content.Intent;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.HotelDetailPageRequest;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.citylist.CityModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 酒店地图带入参数获取封装类
 */

public class HotelListMapIntentWrapper {
    private String nearByHotelName, nearByTitle, checkInDate, checkOutDate;
    private boolean showFilterBar, needShowWalkDriveDistance;
    /**
     * Starts as an empty HotelCity and is filled only from the first hotel of a non-empty session
     * list; otherwise its fields stay at their defaults.
     */
    private HotelCity cityModel;
    /**
     * The list object read from the Session, handed unchanged to the cache bean and to
     * getHotelList.
     */
    ArrayList<WiseHotelInfoViewModel> hotelList;
    private HotelDetailPageRequest hotelDetailPageRequest;
    /**
     * Read from the around_list_type extra, 0 when absent; isComeFromNearbyHotel treats 1 and 3 as
     * a nearby entry.
     */
    private int aroundListType;

    public HotelListMapIntentWrapper(Intent intent) {
        showFilterBar = true;
        checkInDate = "";
        checkOutDate = "";
        cityModel = new HotelCity();
        showFilterBar = intent.getBooleanExtra("is_show_filter_bar", true);
        checkInDate = intent.getStringExtra("check_in_date");
        checkOutDate = intent.getStringExtra("check_out_date");
        nearByHotelName = intent.getStringExtra("hotel_name");
        nearByTitle = intent.getStringExtra("hotel_near_by_title");
        // Read as Serializable and checked with instanceof, so an extra of another type leaves
        // hotelDetailPageRequest null instead of failing a cast.
        Serializable serializable = intent.getSerializableExtra("hotel_detail_page_request");
        if (serializable instanceof HotelDetailPageRequest)
            this.hotelDetailPageRequest = (HotelDetailPageRequest) intent
                    .getSerializableExtra("hotel_detail_page_request");
        needShowWalkDriveDistance = intent.getBooleanExtra("need_show_walk_drive_distance", false);
        // The nearby list comes through the Session rather than the Intent and is read with
        // removeAttribute, whose return value is cast unchecked to the list.
        if (Session.getSessionInstance().hasAttribute("near_by_hotel_list")) {
            this.hotelList = (ArrayList) Session.getSessionInstance()
                    .removeAttribute("near_by_hotel_list");
            if (!CollectionUtils.isListEmpty(hotelList)) {
                // The map city comes from the first hotel only; hotelDataType 2 gives Global, any
                // other value, such as 1, gives Domestic.
                WiseHotelInfoViewModel wiseHotelInfoViewModel = hotelList.get(0);
                cityModel.cityID = wiseHotelInfoViewModel.hotelBasicInfo.cityID;
                cityModel.cityName = wiseHotelInfoViewModel.hotelBasicInfo.cityName;
                cityModel.countryEnum = wiseHotelInfoViewModel.hotelBasicInfo.hotelDataType == 2 ? CityModel.CountryEnum.Global
                        : CityModel.CountryEnum.Domestic;
            }
        }
        aroundListType = intent.getIntExtra("around_list_type", 0);
    }

    public HotelListCacheBean getHotelListMapCacheBean() {
        // Delegates to the ASMUtils handler for index 1 when one is registered and skips the body;
        // the other getters do the same with indexes 2 to 7.
        if (ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 1) != null) {
            return (HotelListCacheBean) ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 1).accessFunc(1, new Object[0], this);
        }
        // A new bean on each call, but it holds the same list and city objects as this wrapper, so
        // changes made through the bean show here too; the filter-bar, title and around-list-type
        // values are not copied into it.
        HotelListCacheBean hotelListCacheBeanForMap = new HotelListCacheBean();
        hotelListCacheBeanForMap.hotelList = hotelList;
        hotelListCacheBeanForMap.checkInDate = checkInDate;
        hotelListCacheBeanForMap.checkOutDate = checkOutDate;
        hotelListCacheBeanForMap.cityModel = cityModel;
        hotelListCacheBeanForMap.needShowWalkDriveDistance = needShowWalkDriveDistance;
        hotelListCacheBeanForMap.hotelDetailPageRequestForMap = hotelDetailPageRequest;
        return hotelListCacheBeanForMap;
    }

    public ArrayList<WiseHotelInfoViewModel> getHotelList() {
        if (ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 2) != null) {
            return (ArrayList<WiseHotelInfoViewModel>) ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 2).accessFunc(2, new Object[0], this);
        }
        return hotelList;
    }

    public boolean isShowFilterBar() {
        if (ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 3) != null) {
            return (boolean) ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 3).accessFunc(3, new Object[0], this);
        }
        return showFilterBar;
    }

    public String getNearByHotelName() {
        if (ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 4) != null) {
            return (String) ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 4).accessFunc(4, new Object[0], this);
        }
        return nearByHotelName;
    }

    public String getNearByTitle() {
        if (ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 5) != null) {
            return (String) ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 5).accessFunc(5, new Object[0], this);
        }
        return nearByTitle;
    }

    public boolean isComeFromNearbyHotel() {
        if (ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 6) != null) {
            return (boolean) ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 6).accessFunc(6, new Object[0], this);
        }
        // Example: aroundListType 3 gives true; 0, the default when the extra is missing, or 2
        // gives false.
        return aroundListType == 1 || aroundListType == 3;
    }

    public HotelDetailPageRequest getHotelDetailPageRequest() {
        if (ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 7) != null) {
            return (HotelDetailPageRequest) ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 7).accessFunc(7, new Object[0], this);
        }
        return hotelDetailPageRequest;
    }
}
