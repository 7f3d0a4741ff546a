/*
 * Requests a hotel's detail by hotel id and stay dates, then keeps the name, address, city id and
 * coordinates from the response so a map entrance can read them through the getters. The expected
 * order is construct, buildRequest, handle, then the getters. Before a usable response, the
 * getters return the initial values: empty strings, poiType "-1", false and 0. isOverSea and
 * hotelDataType are never changed here, so their getters return false and 0.
 */
package ctrip.android.hotel.sender.service.business.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelDetailSearchV2Request;
import ctrip.android.hotel.contract.HotelDetailSearchV2Response;
import ctrip.android.hotel.contract.model.HotelSearchSetting;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.android.hotel.view.UI.list.filter.map.MapBubbleHelper;
import ctrip.android.map.CtripMapLatLng;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.StringUtil;

public class HotelDetailMapEntranceWrapper implements IHotelLightServiceRequest {
    /**
     * Starts as the requested id and is replaced by the response's masterHotelID after a response
     * that carries a name.
     */
    private int hotelId;
    private String hotelName = "";
    private String latitude = "";
    private String longitude = "";
    private String hotelAddress = "";
    private String cityId = "";
    private boolean isOverSea = false;
    private String poiType = "-1";
    private String source = "";
    private int hotelDataType = 0;
    private String checkInDate = "";
    private String checkOutDate = "";

    public HotelDetailMapEntranceWrapper(int hotelId, String checkInDate, String checkOutDate) {
        this.hotelId = hotelId;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }

    @Override // ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 1).accessFunc(1, new Object[0], this);
        }
        // The request carries only the hotel id and a search setting holding the two dates.
        HotelDetailSearchV2Request hotelDetailSearchV2Request = new HotelDetailSearchV2Request();
        hotelDetailSearchV2Request.hotelID = this.hotelId;
        HotelSearchSetting hotelSearchSetting = new HotelSearchSetting();
        hotelSearchSetting.checkInDate = this.checkInDate;
        hotelSearchSetting.checkOutDate = this.checkOutDate;
        hotelDetailSearchV2Request.htlBasicFilterParams = hotelSearchSetting;
        return hotelDetailSearchV2Request;
    }

    @Override // ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
    public void handle(CtripBusinessBean ctripBusinessBean) {
        if (ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 2) != null) {
            ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 2).accessFunc(2, new Object[]{ctripBusinessBean}, this);
            return;
        }
        // Responses of other types change nothing.
        if (ctripBusinessBean instanceof HotelDetailSearchV2Response) {
            HotelDetailSearchV2Response hotelDetailSearchV2Response = (HotelDetailSearchV2Response) ctripBusinessBean;
            // Basic info is copied only when the hotel name is non-empty; otherwise earlier values
            // remain. cityId is the number as text, for example cityID 2 becomes "2".
            if (!(hotelDetailSearchV2Response == null || hotelDetailSearchV2Response.hotelBasicInfo == null || StringUtil.emptyOrNull(hotelDetailSearchV2Response.hotelBasicInfo.hotelName))) {
                this.hotelId = hotelDetailSearchV2Response.hotelBasicInfo.masterHotelID;
                this.hotelName = hotelDetailSearchV2Response.hotelBasicInfo.hotelName;
                this.hotelAddress = hotelDetailSearchV2Response.hotelBasicInfo.hotelAddress;
                this.cityId = "" + hotelDetailSearchV2Response.hotelBasicInfo.cityID;
            }
            // Checked independently of the name check above. The coordinate list is converted
            // through MapBubbleHelper with the flag true, and each double is stored as its
            // String.valueOf text, for example 31.23 becomes "31.23".
            if (hotelDetailSearchV2Response.hotelActiveInfo.coordinateItemList != null) {
                CtripMapLatLng convertCoordinateList = MapBubbleHelper.instance.convertCoordinateList(hotelDetailSearchV2Response.hotelActiveInfo.coordinateItemList, true);
                this.latitude = String.valueOf(convertCoordinateList.getLatitude());
                this.longitude = String.valueOf(convertCoordinateList.getLongitude());
            }
            // Reset on every detail response, whether or not the basic info was copied.
            this.poiType = "-1";
            this.source = "";
        }
    }

    @Override // ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
    public void handleFail(CtripBusinessBean ctripBusinessBean) {
        if (ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 3) != null) {
            ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 3).accessFunc(3, new Object[]{ctripBusinessBean}, this);
        }
    }

    /**
     * Returns "" until handle has copied a non-empty name.
     */
    public String getHotelName() {
        return ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 4) != null ? (String) ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 4).accessFunc(4, new Object[0], this) : this.hotelName;
    }

    public String getLatitude() {
        return ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 5) != null ? (String) ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 5).accessFunc(5, new Object[0], this) : this.latitude;
    }

    public String getLongitude() {
        return ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 6) != null ? (String) ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 6).accessFunc(6, new Object[0], this) : this.longitude;
    }

    public String getHotelAddress() {
        return ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 7) != null ? (String) ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 7).accessFunc(7, new Object[0], this) : this.hotelAddress;
    }

    /**
     * Always returns 0 without a patch handler, since nothing here assigns hotelDataType.
     */
    public int getmHotelDataType() {
        return ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 8) != null ? ((Integer) ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 8).accessFunc(8, new Object[0], this)).intValue() : this.hotelDataType;
    }

    public String getCityId() {
        return ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 9) != null ? (String) ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 9).accessFunc(9, new Object[0], this) : this.cityId;
    }

    public String getPoiType() {
        return ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 10) != null ? (String) ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 10).accessFunc(10, new Object[0], this) : this.poiType;
    }

    public String getSource() {
        return ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 11) != null ? (String) ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 11).accessFunc(11, new Object[0], this) : this.source;
    }

    /**
     * Always returns false without a patch handler, since nothing here assigns isOverSea.
     */
    public boolean getIsOverSea() {
        return ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 12) != null ? ((Boolean) ASMUtils.getInterface("f244220a0aad3cb31aa1c8f179bbe5dc", 12).accessFunc(12, new Object[0], this)).booleanValue() : this.isOverSea;
    }
}
