/*
 * Makes copies of room, base-room and list-search request models that can be changed without
 * touching the original. Each method starts from the object's own clone(), then replaces nested
 * models with their own clone() and lists with BusinessListUtil.cloneList. Lists of immutable
 * Integer or String values are copied into a new ArrayList. Any exception is caught and dropped,
 * so a method returns whatever copy it had built by that point. The methods share no state and may
 * be called in any order.
 */
package ctrip.android.hotel.common;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.model.AllianceEntity;
import ctrip.android.hotel.contract.model.BasicFilterSetting;
import ctrip.android.hotel.contract.model.HotelBaseRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelBatchRefreshParams;
import ctrip.android.hotel.contract.model.HotelListSearchSetting;
import ctrip.android.hotel.contract.model.HotelRoomBookingRule;
import ctrip.android.hotel.contract.model.HotelRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelRoomGuranteeInfo;
import ctrip.android.hotel.contract.model.HotelSearchSetting;
import ctrip.android.hotel.contract.model.ProtocolPayment;
import ctrip.android.hotel.contract.model.ShadowRoomInformation;
import ctrip.business.privateClass.BusinessListUtil;

import java.util.ArrayList;

/**
 * 统一实现类的克隆
 */

public class CloneUtil {
    /**
     * Room copy: booking rule, guarantee, shadow and protocol payment are cloned when present, and
     * every listed collection is replaced by a copy.
     */
    public static HotelRoomDataInfo cloneRoomInfo(HotelRoomDataInfo roomDataInfo) {
        // When ASMUtils.getInterface returns an object for index 1, the call goes to its
        // accessFunc, and that result is returned instead of the copy built below.
        if (ASMUtils.getInterface("5375815b37b9dcb87b227b079e8a7779", 1) != null) {
            return (HotelRoomDataInfo) ASMUtils.getInterface("5375815b37b9dcb87b227b079e8a7779", 1).accessFunc(1, new Object[]{roomDataInfo}, null);
        }
        // Starts from an empty instance, so a null argument (NullPointerException at clone) or a
        // failing clone() returns a blank HotelRoomDataInfo rather than null.
        HotelRoomDataInfo roomDataInfoClone = new HotelRoomDataInfo();
        try {
            // The lines after clone() swap nested objects and lists for fresh copies, so the
            // result stays independent even where clone() copied only references.
            roomDataInfoClone = (HotelRoomDataInfo) roomDataInfo.clone();
            if (roomDataInfo.bookingRule != null) roomDataInfoClone.bookingRule = (HotelRoomBookingRule) roomDataInfo.bookingRule.clone();
            if (roomDataInfo.guranteeList != null) roomDataInfoClone.guranteeList = (HotelRoomGuranteeInfo) roomDataInfo.guranteeList.clone();
            if (roomDataInfo.shadow != null) roomDataInfoClone.shadow = (ShadowRoomInformation) roomDataInfo.shadow.clone();

            roomDataInfoClone.priceInfo = BusinessListUtil.cloneList(roomDataInfo.priceInfo);
            roomDataInfoClone.roomCouponRefunds = BusinessListUtil.cloneList(roomDataInfo.roomCouponRefunds);
            roomDataInfoClone.roomFilters = BusinessListUtil.cloneList(roomDataInfo.roomFilters);
            // Integer values are immutable, so copying the element references into a new list is
            // enough to separate the two lists.
            ArrayList<Integer> foodOptionIds = new ArrayList<>();
            // Looping over a null foodOptionId throws NullPointerException, which the catch
            // swallows; fields set before this stay copied, while textDicts and the later fields
            // remain shared with the original.
            for (Integer foodOptionId : roomDataInfo.foodOptionId) {
                foodOptionIds.add(foodOptionId);
            }
            roomDataInfoClone.foodOptionId = foodOptionIds;
            roomDataInfoClone.textDicts = BusinessListUtil.cloneList(roomDataInfo.textDicts);
            roomDataInfoClone.roomTagList = BusinessListUtil.cloneList(roomDataInfo.roomTagList);
            roomDataInfoClone.ladderCancelPolicy = BusinessListUtil.cloneList(roomDataInfo.ladderCancelPolicy);
            roomDataInfoClone.specialPromotions = BusinessListUtil.cloneList(roomDataInfo.specialPromotions);
            if (roomDataInfo.protocolPayment != null) {
                roomDataInfoClone.protocolPayment = (ProtocolPayment) roomDataInfo.protocolPayment.clone();
            }
        } catch (Exception e) {
        }

        return roomDataInfoClone;
    }

    /**
     * Base-room copy: tag, text, facility and image lists are replaced with copies, and Strings in
     * imageList are shared because they are immutable.
     */
    public static HotelBaseRoomDataInfo cloneHotelBaseRoomInfo(HotelBaseRoomDataInfo baseRoomDataInfo) {
        if (ASMUtils.getInterface("5375815b37b9dcb87b227b079e8a7779", 2) != null) {
            return (HotelBaseRoomDataInfo) ASMUtils.getInterface("5375815b37b9dcb87b227b079e8a7779", 2).accessFunc(2, new Object[]{baseRoomDataInfo}, null);
        }
        // Starts at null, unlike cloneRoomInfo, so a null argument or a failing clone() returns
        // null and callers must check for it.
        HotelBaseRoomDataInfo baseRoomDataInfoClone = null;
        try {
            baseRoomDataInfoClone = (HotelBaseRoomDataInfo) baseRoomDataInfo.clone();
            baseRoomDataInfoClone.tagList = BusinessListUtil.cloneList(baseRoomDataInfo.tagList);
            baseRoomDataInfoClone.textDicts = BusinessListUtil.cloneList(baseRoomDataInfo.textDicts);
            ArrayList<String> imageList = new ArrayList<>();
            for (String imageList1 : baseRoomDataInfo.imageList) {
                imageList.add(imageList1);
            }
            baseRoomDataInfoClone.imageList = imageList;
            baseRoomDataInfoClone.roomFacilities = BusinessListUtil.cloneList(baseRoomDataInfo.roomFacilities);
            baseRoomDataInfoClone.hotFacilities = BusinessListUtil.cloneList(baseRoomDataInfo.hotFacilities);
        } catch (Exception e) {
        }

        return baseRoomDataInfoClone;
    }

    /**
     * Request copy: the five nested settings are cloned when non-null, and queryFilter is
     * list-copied; this method also returns null on a null argument or any failure.
     */
    public static HotelListSearchV2Request cloneHotelListSearchV2Request(HotelListSearchV2Request searchV2Request) {
        if (ASMUtils.getInterface("5375815b37b9dcb87b227b079e8a7779", 3) != null) {
            return (HotelListSearchV2Request) ASMUtils.getInterface("5375815b37b9dcb87b227b079e8a7779", 3).accessFunc(3, new Object[]{searchV2Request}, null);
        }
        HotelListSearchV2Request searchV2RequestClone = null;
        try {
            searchV2RequestClone = (HotelListSearchV2Request) searchV2Request.clone();
            if (searchV2Request.searchSetting != null) searchV2RequestClone.searchSetting = (HotelSearchSetting) searchV2Request.searchSetting.clone();
            if (searchV2Request.hotelListSearchSetting != null) searchV2RequestClone.hotelListSearchSetting = (HotelListSearchSetting) searchV2Request.hotelListSearchSetting.clone();
            if (searchV2Request.sortingInfo != null) searchV2RequestClone.sortingInfo = (BasicFilterSetting) searchV2Request.sortingInfo.clone();
            if (searchV2Request.allianceInfo != null) searchV2RequestClone.allianceInfo = (AllianceEntity) searchV2Request.allianceInfo.clone();
            if (searchV2Request.batchRefreshRequest != null) searchV2RequestClone.batchRefreshRequest = (HotelBatchRefreshParams) searchV2Request.batchRefreshRequest.clone();

            // If cloneList throws here, the catch leaves queryFilter shared with the original
            // request.
            searchV2RequestClone.queryFilter = BusinessListUtil.cloneList(searchV2Request.queryFilter);
        } catch (Exception e) {
        }

        return searchV2RequestClone;
    }
}
