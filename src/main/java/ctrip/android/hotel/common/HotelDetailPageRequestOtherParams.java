/*
 * Holds a smaller set of detail-page parameters whose names and types match fields of
 * HotelDetailPageRequest, plus isExternalAction and isFromInn, which that class lacks; filterRoot
 * has the type of advancedFilterRoot there. Unlike that class, it does not implement Serializable.
 */
package ctrip.android.hotel.common;

import ctrip.android.hotel.contract.model.HotelNearbyFacilityInformation;
import ctrip.android.hotel.contract.model.StartPriceRoomInfo;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelAddInfoViewModel;

public class HotelDetailPageRequestOtherParams {
    public String activityComeFrom;
    public String checkInDate = "";
    public String checkOutDate = "";
    public HotelCommonAdvancedFilterRoot filterRoot;
    public HotelAddInfoViewModel hotelAddInfoViewModel;
    public int hotelCategoryType;
    public int hotelDataType = 1;
    public int hotelId;
    public boolean isAffectWhole;
    public boolean isExternalAction;
    public boolean isFromInn;
    public boolean isHotelNoPrice;
    public boolean isOnPeacockVersion;
    public boolean isRandomHotel;
    public boolean isTodayBeforeDawn;
    public int listPriceRoomID;
    public String minPriceRoomTraceInfo;
    public String minPriceRoomTraceInfo2;
    public HotelNearbyFacilityInformation nearbyPoi;
    public int quantity = 1;
    public String sourceTag;
    public StartPriceRoomInfo startPriceRoomInfo;

    /**
     * Defaults differ from HotelDetailPageRequest: hotelDataType starts at 1 rather than 0,
     * quantity at 1, and activityComeFrom at an empty string instead of null. The constructor
     * repeats the hotelDataType initializer, so both must change together.
     */
    public HotelDetailPageRequestOtherParams() {
        this.hotelDataType = 1;
        this.activityComeFrom = "";
    }
}
