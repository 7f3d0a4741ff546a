/*
 * Holds the data of the hotel map and nearby-POI page: the hotel's name, address and coordinates
 * in several coordinate sets, ids for requests, and POI lists grouped by category.
 * saveFromCacheBean records which page type is shown. When the source is a HotelDetailCacheBean,
 * it rebuilds trafficList from the detail bean's placeList through the converter at the bottom.
 * hotelList is filled separately through setHotelListForHotelDetail, and the other category lists
 * are not written by this class.
 */
package ctrip.android.hotel.viewmodel.hotel;

import ctrip.android.hotel.model.model.HotelpPlaceInformationModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.viewdata.PageCacheBean;

import java.io.Serializable;
import java.util.ArrayList;

public class HotelMapPoiCacheBean extends PageCacheBean implements Serializable {
    /**
     * An int here, unlike the enum the detail bean uses for its data type.
     */
    public int hotelDataType = 1;
    public String hotelName = "";
    public String latitude = "";
    public String longitude = "";
    public String latitudeGoogle = "";
    public String longitudeGoogle = "";
    /** the hotel's Baidu (BD) coordinate, for the Baidu map when the Baidu map switch is on */
    public String latitudeBaidu = "";
    public String longtitudeBaidu = "";
    public boolean isShowPoiSearch = true;
    public String hotelAdditionalInfo = "";
    public String hotelAddress = "";
    public String sosoUrl = "";
    //用于接口访问用字段
    public int hotelId;
    public int cityId;
    public int poiType;
    //用于POI列表展示数据
    //交通
    public ArrayList<HotelNearbyFacilityInformationViewModel> trafficList = new ArrayList<>();
    //餐厅
    public ArrayList<HotelNearbyFacilityInformationViewModel> restaurantList = new ArrayList<>();
    //娱乐
    public ArrayList<HotelNearbyFacilityInformationViewModel> entertainmentList = new ArrayList<>();
    //购物
    public ArrayList<HotelNearbyFacilityInformationViewModel> shoppingList = new ArrayList<>();
    //景点
    public ArrayList<HotelNearbyFacilityInformationViewModel> scenicList = new ArrayList<>();

    //国内酒店详情使用
    //周边酒店
    public ArrayList<HotelNearbyFacilityInformationViewModel> hotelList = new ArrayList<>();
    //其他信息list
    public ArrayList<HotelNearbyFacilityInformationViewModel> otherList = new ArrayList<>();

    public String selectedUrl = "";
    //当前页面类型（详情/入住页/订单详情）
    public HotelPageType hotelPageType = HotelPageType.Others;



    public static enum HotelPageType {
        Others,
        DetailMap,
        OrderDetailMap,
        TrafficDetailMap
    }

    /**
     * pageType is stored first, even when the source bean matches no branch. For a detail bean,
     * DetailMap rebuilds the traffic list only for NormalHotel data, while TrafficDetailMap
     * rebuilds it whatever the data type. Any other page type, or a non-normal hotel on DetailMap,
     * leaves trafficList as it was. An order detail bean changes nothing beyond the page type.
     */
    public void saveFromCacheBean(PageCacheBean pageCacheBean, HotelPageType pageType) {
        this.hotelPageType = pageType;
        if (pageCacheBean instanceof HotelDetailCacheBean) {
            HotelDetailCacheBean bean = (HotelDetailCacheBean)pageCacheBean;
            if (HotelPageType.DetailMap == hotelPageType) {
                if (bean.hotelDataType == HotelDataType.NormalHotel) {
                    setTrafficListForHotelDetail(bean.placeList);
                }
            } else if (HotelPageType.TrafficDetailMap == hotelPageType) {
                setTrafficListForHotelDetail(bean.placeList);
            }
        } else if (pageCacheBean instanceof HotelOrderDetailCacheBean) {
        }
    }

    /**
     * hotelDetail Logical
     */
    private void setTrafficListForHotelDetail(ArrayList<HotelpPlaceInformationModel> list) {
        // Clearing first means a second call replaces the list rather than appending to it; the
        // list passed in must not be null.
        trafficList.clear();
        for (HotelpPlaceInformationModel model: list) {
            if (null != model) {
                trafficList.add(getHotelNearbyFacilityInformationModelWith(model));
            }
        }
    }

    /**
     * Replaces hotelList with the given entries; the elements are the caller's objects, not
     * copies, and the list must not be null.
     */
    public void setHotelListForHotelDetail(ArrayList<HotelNearbyFacilityInformationViewModel> list) {
        hotelList.clear();
        hotelList.addAll(list);
    }

    /**
     * utils
     * */
    private HotelNearbyFacilityInformationViewModel getHotelNearbyFacilityInformationModelWith(HotelpPlaceInformationModel model) {
        // placeName becomes name, placeType is shown as hotelDescription and distanceRemark as
        // distanceDisplayText. latitude, longitude, timeRemark and arrivalWay keep their names.
        HotelNearbyFacilityInformationViewModel viewModel = new HotelNearbyFacilityInformationViewModel();
        viewModel.name = model.placeName;
        viewModel.hotelDescription = model.placeType;
        viewModel.latitude = model.latitude;
        viewModel.longitude = model.longitude;
        viewModel.distanceDisplayText = model.distanceRemark;
        viewModel.timeRemark = model.timeRemark;
        viewModel.arrivalWay = model.arrivalWay;
        return viewModel;
    }

}
