/*
 * Collects map-page launch settings from an Intent and turns them into a HotelListCacheBean. The
 * constructor reads dates, names, flags, a serialized detail request and the around-list type from
 * the extras. It also takes a nearby hotel list from the session and derives the city from the
 * first hotel in it. buildListCacheBean copies the list, dates, city, distance flag and detail
 * request into a new bean, and the getters expose the title strings and whether the list type
 * counts as nearby.
 */
package ctrip.android.hotel.view.UI.list.map.helper;

import android.content.Intent;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.HotelDetailPageRequest;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.citylist.CityModel;

import java.util.ArrayList;

/**
 * 地图页的启动参数封装
 */
public class MapLaunchParams {

    private boolean isShowFilterBar = true;
    private String checkInDate = "";
    private String checkOutDate = "";
    /**
     * Filled only when the session holds a non-empty nearby list; otherwise the built bean carries
     * this blank city.
     */
    private HotelCity cityModel = new HotelCity();
    private String hotelName;
    private String nearByTitle;
    private boolean isOversea;
    private HotelDetailPageRequest detailPageRequest;
    private boolean needShowWalkDriveDistance;
    /**
     * Package-private, and null unless the session held a nearby list.
     */
    ArrayList<WiseHotelInfoViewModel> hotelList = null;
    private int aroundListType;

    /**
     * The intent must not be null. Missing extras fall back to their defaults; checkInDate and
     * checkOutDate start as empty strings but become null when their extras are absent.
     */
    public MapLaunchParams(Intent intent){
        isShowFilterBar = intent.getBooleanExtra("is_show_filter_bar", true);
        //入住日期
        checkInDate = intent.getStringExtra("check_in_date");
        //离店日期
        checkOutDate = intent.getStringExtra("check_out_date");
        //酒店名称
        hotelName = intent.getStringExtra("hotel_name");
        // 周边酒店
        nearByTitle = intent.getStringExtra("hotel_near_by_title");

        //is海外
        isOversea = intent.getBooleanExtra("hotel_is_oversea", false);

        // The instanceof check skips an extra that is missing or of another type, which leaves
        // detailPageRequest null.
        if (intent.getSerializableExtra("hotel_detail_page_request") instanceof  HotelDetailPageRequest){
            detailPageRequest = (HotelDetailPageRequest) intent.getSerializableExtra("hotel_detail_page_request");
        }
        needShowWalkDriveDistance = intent.getBooleanExtra("need_show_walk_drive_distance", false);
        if (Session.getSessionInstance().hasAttribute("near_by_hotel_list")) {
            // The stored value is cast unchecked to a list of hotel view models; the city is then
            // read from its first element.
            hotelList = (ArrayList<WiseHotelInfoViewModel>) Session.getSessionInstance().removeAttribute("near_by_hotel_list");
            if (!CollectionUtils.isListEmpty(hotelList)) {
                WiseHotelInfoViewModel firstHotelInfoViewModel = hotelList.get(0);
                //从第一家酒店的cityID 和 cityName中获取城市信息
                cityModel.cityID = firstHotelInfoViewModel.hotelBasicInfo.cityID;
                cityModel.cityName = firstHotelInfoViewModel.hotelBasicInfo.cityName;
                // A hotelDataType of 2 marks the city as Global, and every other value gives
                // Domestic.
                cityModel.countryEnum = firstHotelInfoViewModel.hotelBasicInfo.hotelDataType == 2 ? CityModel.CountryEnum.Global
                    : CityModel.CountryEnum.Domestic;
            }
        }

        // Defaults to 0 when absent, which isNearByList treats as not nearby.
        aroundListType = intent.getIntExtra("around_list_type", 0);
    }

    public HotelListCacheBean buildListCacheBean(){
        if (ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 1) != null) {
            return (HotelListCacheBean) ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 1).accessFunc(1, new Object[0], this);
        }

        // The filter bar, oversea, name and title fields are not copied into the bean.
        HotelListCacheBean cacheBean=  new HotelListCacheBean();
        cacheBean.hotelList = hotelList;
        cacheBean.checkInDate = checkInDate;
        cacheBean.checkOutDate = checkOutDate;
        cacheBean.cityModel = cityModel;
        cacheBean.needShowWalkDriveDistance = needShowWalkDriveDistance;
        // A new bean is made on each call, but it shares the list, city and request objects with
        // this instance instead of copying them.
        cacheBean.hotelDetailPageRequestForMap = detailPageRequest;
        return cacheBean;
    }

    public String getHotelName() {
        if (ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 4) != null) {
            return (String) ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 4).accessFunc(4, new Object[0], this);
        }

        return hotelName;
    }

    public String getNearByTitle() {
        if (ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 5) != null) {
            return (String) ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 5).accessFunc(5, new Object[0], this);
        }

        return nearByTitle;
    }


    public boolean isNearByList(){
        if (ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 6) != null) {
            return (boolean) ASMUtils.getInterface("eb15d148918ca13b61a277ce2b98f9ad", 6).accessFunc(6, new Object[0], this);
        }

        // Types 1 and 3 count as nearby; 0, 2 and any other value do not.
        return aroundListType == 1 || aroundListType == 3;
    }
}
