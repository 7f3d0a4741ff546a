/*
 * Reads search parameters out of an outgoing request entity by inspecting its request bean.
 * getInstance returns a lazily created singleton. Each other method takes the entity and either
 * tests the bean's type (list search or room list) or pulls one field from it: the city for a list
 * search, or the hotel or city id for a room list. Every method returns 0 or false for a null
 * entity, a null bean or a bean of another type, so a 0 can also mean the request did not apply.
 * Each method first defers to an ASMUtils handler for its index when one is registered.
 */
package ctrip.android.hotel.sender.service.config;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.model.HotelRoomListRequest;
import ctrip.business.BusinessRequestEntity;

public class HotelServiceParamFetchConfig {

    private static HotelServiceParamFetchConfig instance = null;

    private HotelServiceParamFetchConfig() {

    }

    /**
     * 获取单例对象
     */
    public static HotelServiceParamFetchConfig getInstance() {
        if (ASMUtils.getInterface("53f874a544f709c61e733a46e5de287a", 1) != null)
            return (HotelServiceParamFetchConfig) ASMUtils.getInterface("53f874a544f709c61e733a46e5de287a", 1).accessFunc(1, new Object[] {}, null);
        if (instance == null) {
            instance = new HotelServiceParamFetchConfig();
        }
        return instance;
    }

    /**
     * 列表查询city参数
     * 
     * @param business
     */
    public int getListSearchCity(BusinessRequestEntity business) {
        if (ASMUtils.getInterface("53f874a544f709c61e733a46e5de287a", 2) != null)
            return ((Integer) ASMUtils.getInterface("53f874a544f709c61e733a46e5de287a", 2).accessFunc(2, new Object[] { business }, this)).intValue();
        // The entity and its bean are checked before the type test; getRequestBean is called again
        // for each check rather than kept in a local.
        if (business == null)
            return 0;
        if (business.getRequestBean() == null)
            return 0;
        // For example, a HotelListSearchV2Request whose searchSetting has cityID 2 returns 2; the
        // same request with a null searchSetting returns 0.
        if (business.getRequestBean() instanceof HotelListSearchV2Request) {
            HotelListSearchV2Request request = (HotelListSearchV2Request) business.getRequestBean();
            if (request.searchSetting != null) {
                return request.searchSetting.cityID;
            }
        }
        return 0;
    }

    /**
     * 是否酒店列表请求
     * 
     * @param business
     */
    public boolean isListRequest(BusinessRequestEntity business) {
        if (ASMUtils.getInterface("53f874a544f709c61e733a46e5de287a", 3) != null)
            return ((Boolean) ASMUtils.getInterface("53f874a544f709c61e733a46e5de287a", 3).accessFunc(3, new Object[] { business }, this)).booleanValue();
        // The answer comes down to an instanceof test on the bean; a null bean would fail that
        // test anyway, so the earlier checks only make the null cases explicit.
        if (business == null)
            return false;
        if (business.getRequestBean() == null)
            return false;
        if (business.getRequestBean() instanceof HotelListSearchV2Request) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 列表查询是否国内
     * 
     * @param business
     */
    public boolean isInland(BusinessRequestEntity business) {
        if (ASMUtils.getInterface("53f874a544f709c61e733a46e5de287a", 4) != null)
            return ((Boolean) ASMUtils.getInterface("53f874a544f709c61e733a46e5de287a", 4).accessFunc(4, new Object[] { business }, this)).booleanValue();
        if (business == null)
            return false;
        if (business.getRequestBean() == null)
            return false;
        if (business.getRequestBean() instanceof HotelListSearchV2Request) {
            HotelListSearchV2Request request = (HotelListSearchV2Request) business.getRequestBean();
            // A true answer needs both a non-null searchSetting and a subBusinessType of 1 on the
            // request itself; a subBusinessType of 1 with a null searchSetting still returns
            // false.
            if (request.searchSetting != null) {
                return request.subBusinessType == 1;
            }
        }
        return false;
    }

    /**
     * 是否房型列表请求
     * 
     * @param business
     */
    public boolean isRoomListRequest(BusinessRequestEntity business) {
        if (ASMUtils.getInterface("53f874a544f709c61e733a46e5de287a", 5) != null)
            return ((Boolean) ASMUtils.getInterface("53f874a544f709c61e733a46e5de287a", 5).accessFunc(5, new Object[] { business }, this)).booleanValue();
        if (business == null)
            return false;
        if (business.getRequestBean() == null)
            return false;
        // True for any HotelRoomListRequest, whether or not its querys is set.
        if (business.getRequestBean() instanceof HotelRoomListRequest) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 获取roomprice参数
     * 
     * @param business
     */
    public int getRoomPriceListHotelId(BusinessRequestEntity business) {
        if (ASMUtils.getInterface("53f874a544f709c61e733a46e5de287a", 6) != null)
            return ((Integer) ASMUtils.getInterface("53f874a544f709c61e733a46e5de287a", 6).accessFunc(6, new Object[] { business }, this)).intValue();
        if (business == null)
            return 0;
        if (business.getRequestBean() == null)
            return 0;
        if (business.getRequestBean() instanceof HotelRoomListRequest) {
            HotelRoomListRequest request = (HotelRoomListRequest) business.getRequestBean();
            // A room list request without querys yields 0, the same value returned for a request
            // that is not a room list.
            if (request.querys != null) {
                return request.querys.hotelID;
            }
        }
        return 0;
    }

    /**
     * 获取roomprice参数
     * 
     * @param business
     */
    public int getRoomPriceListCityId(BusinessRequestEntity business) {
        if (ASMUtils.getInterface("53f874a544f709c61e733a46e5de287a", 7) != null)
            return ((Integer) ASMUtils.getInterface("53f874a544f709c61e733a46e5de287a", 7).accessFunc(7, new Object[] { business }, this)).intValue();
        if (business == null)
            return 0;
        if (business.getRequestBean() == null)
            return 0;
        // Goes through the same checks as getRoomPriceListHotelId but returns the hotel's city id
        // from querys, again 0 when querys is null.
        if (business.getRequestBean() instanceof HotelRoomListRequest) {
            HotelRoomListRequest request = (HotelRoomListRequest) business.getRequestBean();
            if (request.querys != null) {
                return request.querys.hotelCityID;
            }
        }
        return 0;
    }
}
