/*
 * Extends the nearby-facility contract entity with display fields and converts a plain entity into
 * this view model. The one-argument overload delegates to the two-argument one with isCombine set
 * to false. That method copies the entity's fields one by one and derives hasDiscount and
 * hasCashReturn from bits of tagBitMap. Fields the conversion does not set, namely id, poiHotel,
 * timeRemark and arrivalWay, keep their defaults of 0, null, "" and "".
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelNearbyFacilityInformation;

public class HotelNearbyFacilityInformationViewModel extends HotelNearbyFacilityInformation {
    /**
     * 排序id,尽可能唯一
     */
    public int id;
    /**
     * The conversion below sets hasDiscount from bit 0 and hasCashReturn from bit 1 of tagBitMap,
     * and only ever switches them to true.
     */
    public boolean hasDiscount;
    public boolean hasCashReturn;

    public WiseHotelInfoViewModel poiHotel;
    /** for a place around the hotel: how long it takes to get there, and how */
    public String timeRemark = "";
    public String arrivalWay = "";

    /**
     * 将HotelNearbyFacilityInformation转换成HotelNearbyFacilityInformationViewModel
     */
    public static HotelNearbyFacilityInformationViewModel changeHotelNearbyFacilityInformationModel(HotelNearbyFacilityInformation nearbyInformationModel) {
        if(ASMUtils.getInterface("d9c6791b224c9057007bf837f2d70f25", 1) != null){
            return (HotelNearbyFacilityInformationViewModel) ASMUtils.getInterface("d9c6791b224c9057007bf837f2d70f25", 1).accessFunc(1, new Object[]{nearbyInformationModel}, null);
        }
        return changeHotelNearbyFacilityInformationModel(nearbyInformationModel, false);
    }

    /**
     * 将HotelNearbyFacilityInformation转换成HotelNearbyFacilityInformationViewModel
     */
    public static HotelNearbyFacilityInformationViewModel changeHotelNearbyFacilityInformationModel(HotelNearbyFacilityInformation nearbyInformationModel, boolean isCombine) {
        if(ASMUtils.getInterface("d9c6791b224c9057007bf837f2d70f25", 2) != null){
            // The boolean is passed to the handler boxed as a Byte, 1 for true and 0 for false.
            return (HotelNearbyFacilityInformationViewModel) ASMUtils.getInterface("d9c6791b224c9057007bf837f2d70f25", 2).accessFunc(2, new Object[]{nearbyInformationModel, new Byte(isCombine ? (byte) 1 : (byte) 0)}, null);
        }
        // The argument must be non-null, or the first field read throws a NullPointerException.
        // Reference fields such as pOIFeatureTagList are assigned rather than copied, so the new
        // object shares them with the source.
        HotelNearbyFacilityInformationViewModel hotelData = new HotelNearbyFacilityInformationViewModel();
        hotelData.flag = nearbyInformationModel.flag;
        hotelData.iD = nearbyInformationModel.iD;
        hotelData.name = nearbyInformationModel.name;
        hotelData.hotelDescription = nearbyInformationModel.hotelDescription;
        hotelData.longitude = nearbyInformationModel.longitude;
        hotelData.latitude = nearbyInformationModel.latitude;
        hotelData.distance = nearbyInformationModel.distance;
        hotelData.distanceDescription = nearbyInformationModel.distanceDescription;
        hotelData.distanceCoord = nearbyInformationModel.distanceCoord;
        hotelData.telephone = nearbyInformationModel.telephone;
        hotelData.address = nearbyInformationModel.address;
        hotelData.distanceDisplayText = nearbyInformationModel.distanceDisplayText;
        hotelData.rating = nearbyInformationModel.rating;
        hotelData.openTime = nearbyInformationModel.openTime;
        hotelData.productDetailUrl = nearbyInformationModel.productDetailUrl;
        hotelData.iconUrl = nearbyInformationModel.iconUrl;
        hotelData.pOIDetailUrl = nearbyInformationModel.pOIDetailUrl;
        hotelData.pOIprice = nearbyInformationModel.pOIprice;
        hotelData.pOIFeatureTagList = nearbyInformationModel.pOIFeatureTagList;
        hotelData.commentCount = nearbyInformationModel.commentCount;
        hotelData.distanceDetail = nearbyInformationModel.distanceDetail;
        // Example: a tagBitMap of 3 sets both flags, 2 sets only hasCashReturn, and 0 leaves both
        // false. Bits above the lowest two are not read.
        if ((nearbyInformationModel.tagBitMap & 0x01) == 1) {
            hotelData.hasDiscount = true;
        }
        if ((nearbyInformationModel.tagBitMap & 0x02) == 0x02) {
            hotelData.hasCashReturn = true;
        }
        return hotelData;
    }


}
