/*
 * Reads ids out of the request bean inside a BusinessRequestEntity so that callers need no cast.
 * Two checks report whether the bean is a HotelListSearchV2Request or a HotelRoomListRequest.
 * Three getters take a city id or hotel id from the matching bean's nested searchSetting or querys
 * object. Each method tests the entity, then its bean, then the bean's type and nested object, and
 * returns 0 or false at the first missing link. As a result, a real id of 0 looks the same as a
 * missing one. The lazily created singleton holds no state.
 */
package ctrip.android.hotel.framework.service;

import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelRoomListRequest;
import ctrip.business.BusinessRequestEntity;

public class HotelRequestInspector {

    private static HotelRequestInspector instance = null;

    private HotelRequestInspector() {

    }

    /**
     * The first call creates the object, and every later call returns that same one.
     */
    public static HotelRequestInspector getInstance() {
        if (instance == null) {
            instance = new HotelRequestInspector();
        }
        return instance;
    }



    /**
     * Example: a list search bean whose searchSetting.cityID is 2 gives 2, while a room list bean
     * gives 0 because only HotelListSearchV2Request is read here.
     */
    public int getSearchCityId(BusinessRequestEntity bsb) {

        if (bsb == null) {
            return 0;
        }
        if (bsb.getRequestBean() == null) {
            return 0;
        }
        if (bsb.getRequestBean() instanceof HotelListSearchV2Request) {
            HotelListSearchV2Request hlsr = (HotelListSearchV2Request) bsb.getRequestBean();
            if (hlsr.searchSetting != null) {
                return hlsr.searchSetting.cityID;
            }
        }
        return 0;
    }

    /**
     * Gives true only when the bean's runtime type is HotelListSearchV2Request or a subclass of
     * it.
     */
    public boolean isListSearchRequest(BusinessRequestEntity bsb) {
        if (bsb == null) {
            return false;
        }
        if (bsb.getRequestBean() == null) {
            return false;
        }
        if (bsb.getRequestBean() instanceof HotelListSearchV2Request) {
            return true;
        }
        return false;
    }


    public boolean isRoomListRequest(BusinessRequestEntity bsb) {
        if (bsb == null) {
            return false;
        }
        if (bsb.getRequestBean() == null) {
            return false;
        }
        if (bsb.getRequestBean() instanceof HotelRoomListRequest) {
            return true;
        }
        return false;
    }

    /**
     * Gives querys.hotelID of a HotelRoomListRequest bean, and 0 for any other bean type or a null
     * querys.
     */
    public int getRoomListHotelId(BusinessRequestEntity bsb) {
        if (bsb == null) {
            return 0;
        }
        if (bsb.getRequestBean() == null) {
            return 0;
        }
        if (bsb.getRequestBean() instanceof HotelRoomListRequest) {
            HotelRoomListRequest hss = (HotelRoomListRequest) bsb.getRequestBean();
            if (hss.querys != null) {
                return hss.querys.hotelID;
            }
        }
        return 0;
    }

    /**
     * Same lookup path as getRoomListHotelId, but it reads querys.hotelCityID instead.
     */
    public int getRoomListHotelCityId(BusinessRequestEntity bsb) {
        if (bsb == null) {
            return 0;
        }
        if (bsb.getRequestBean() == null) {
            return 0;
        }
        if (bsb.getRequestBean() instanceof HotelRoomListRequest) {
            HotelRoomListRequest hss = (HotelRoomListRequest) bsb.getRequestBean();
            if (hss.querys != null) {
                return hss.querys.hotelCityID;
            }
        }
        return 0;
    }
}
