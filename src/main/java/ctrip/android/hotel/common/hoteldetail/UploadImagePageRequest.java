package ctrip.android.hotel.common.hoteldetail;

import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;

/**
 * Carries the hotel fields needed by the image upload page, filled from the hotel detail cache
 * bean stored in the session.
 */
public class UploadImagePageRequest {
    /**
     * 城市ID
     */
    public int cityId;

    public int hotelId;

    /**
     * 商家酒店ID
     */
    public int masterHotelID;


    /**
     * 酒店名称
     */
    public String hotelName;

    public boolean isOveasea;

    /**
     * The hotel of the detail page open beneath, which keeps its cache bean in the session under
     * "active_hotel_detail_cache_bean"; null when none is open.
     */
    public static UploadImagePageRequest ofActiveDetail() {
        Object viewData = Session.getSessionInstance().getAttribute("active_hotel_detail_cache_bean");
        // The instanceof test also fails when no attribute is stored (null), so both cases return
        // null.
        if (!(viewData instanceof HotelDetailCacheBean)) {
            return null;
        }
        HotelDetailCacheBean detail = (HotelDetailCacheBean) viewData;
        UploadImagePageRequest request = new UploadImagePageRequest();
        request.cityId = detail.hotelBasicInfoModel.cityID;
        request.hotelId = detail.hotelBasicInfoModel.hotelID;
        request.masterHotelID = detail.hotelBasicInfoModel.masterHotelID;
        request.hotelName = detail.hotelBasicInfoModel.hotelName;
        // True only for OverseasHotel; every other data type counts as not overseas.
        request.isOveasea = detail.hotelDataType == HotelDataType.OverseasHotel;
        return request;
    }
}
