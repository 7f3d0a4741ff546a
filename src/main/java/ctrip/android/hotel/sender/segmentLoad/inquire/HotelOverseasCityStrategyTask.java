/*
 * Builds the business-activity list request behind the home screen's city strategy content from
 * the shared HotelInquireMainCacheBean and copies the response's recommendation blocks back into
 * it. buildRequest derives province, area and hotel type, plus map type and coordinates for cities
 * without an id, then sets a fixed control bitmap and an A/B label; getLastRequest rebuilds it
 * each time. onSenderSuccess overwrites the cached business-zone, subject, video, award and
 * destination data, while onSenderFail clears part of it to empty values. Apart from the
 * constructor, each method first asks ASMUtils.getInterface for a handler and delegates to it when
 * one is returned.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelBusinessActiveListRequest;
import ctrip.android.hotel.contract.HotelBusinessActiveListResponse;
import ctrip.android.hotel.contract.model.HotelToRecommendVideoItem;
import ctrip.android.hotel.contract.model.LocalExploreInfoItem;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.citylist.CityModel;

public class HotelOverseasCityStrategyTask extends HotelSenderTask {
    /**
     * Cache shared with the caller; this task reads city and location from it when building and
     * writes results into it on callbacks.
     */
    private HotelInquireMainCacheBean inquireCache;

    public HotelOverseasCityStrategyTask(HotelInquireMainCacheBean cache) {
        inquireCache = cache;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("9fcd8d48a2411f1785860d6fa16c72a9", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("9fcd8d48a2411f1785860d6fa16c72a9", 1).accessFunc(1, new Object[0], this);
        }
        // Sets a token on the BusinessRequestEntity singleton before building, which is
        // process-wide state rather than per task.
        BusinessRequestEntity.getInstance().setToken("HotelOverseasCityStrategyTask");
        HotelBusinessActiveListRequest businessActiveListRequest = new HotelBusinessActiveListRequest();
        businessActiveListRequest.cityId = inquireCache.cityModel.cityID;
        businessActiveListRequest.cityName = inquireCache.cityModel.cityName;
        int provinceId = inquireCache.cityModel.provinceId;
        int districtID = inquireCache.cityModel.districtID;
        if (provinceId <= 0 && districtID > 0) {
            // A missing province id falls back to the district id: province 0 with district 5
            // sends provinceId 5, while areaId below still gets the district id.
            provinceId = districtID;
        }
        businessActiveListRequest.provinceId = provinceId;
        businessActiveListRequest.areaId = inquireCache.cityModel.districtID;
        if (inquireCache.cityModel.countryEnum == CityModel.CountryEnum.Global) {
            // Only Global cities are sent as hotel type 2; every other countryEnum value gets 1.
            businessActiveListRequest.hotelType = 2;
        } else {
            businessActiveListRequest.hotelType = 1;
        }
        businessActiveListRequest.sourceType = 8;
        // Without a positive city id the request carries coordinates instead; mapType is set for
        // Domestic (0) and Global (2) and left at its default for other country values.
        if (businessActiveListRequest.cityId <= 0) {
            if (inquireCache.cityModel.countryEnum == CityModel.CountryEnum.Domestic) {
                businessActiveListRequest.mapType = 0;
            }

            if (inquireCache.cityModel.countryEnum == CityModel.CountryEnum.Global) {
                businessActiveListRequest.mapType = 2;
            }
            businessActiveListRequest.latitude = String.valueOf(inquireCache.latitude);
            businessActiveListRequest.longitude = String.valueOf(inquireCache.longitude);
        }

        // 请求控制位
        businessActiveListRequest.controlBitMap = 0;
        // Derived from the hotel type just set, so it matches the Global check above.
        boolean isOverseas = businessActiveListRequest.hotelType == 2;
        //  enable 国内首屏离港地城搜推荐  0000 0010 2
        businessActiveListRequest.controlBitMap |= 0x02;
        // 国内旅拍   0000 0100  4
        businessActiveListRequest.controlBitMap |= 0x04;
        //  enable 首屏离港地城搜推荐  0000 1000 8
        businessActiveListRequest.controlBitMap |= 0x08;
        // 动销系列接口   0010 0000 32
        businessActiveListRequest.controlBitMap |= 0x20;
        // 首屏顶部后置入模   0001 0000 16
        businessActiveListRequest.controlBitMap |= 0x10;
        // 0100 0000 64  允许所有tab打开城市策略
        if (isCityStrategyEnabled(isOverseas)) {
            // With no handler isCityStrategyEnabled returns true, so the bitmap becomes 0x7E
            // (126); the earlier bits alone total 0x3E (62).
            businessActiveListRequest.controlBitMap |= 0x40;
        }

        if (HotelUtils.isHitCityStrategyByCityId(inquireCache.cityModel.cityID)) {
            // Cities hitting the city strategy are labelled B, all others A;
            // HotelInquireFallsInformationTask uses the same check to attach its client config.
            businessActiveListRequest.cityABTest = "B";
        } else {
            businessActiveListRequest.cityABTest = "A";
        }
        return businessActiveListRequest;
    }


    @Override
    public CtripBusinessBean getLastRequest() {
        // Rebuilds from the current cache, which also sets the singleton token again.
        return ASMUtils.getInterface("9fcd8d48a2411f1785860d6fa16c72a9", 2) != null ? (CtripBusinessBean) ASMUtils.getInterface("9fcd8d48a2411f1785860d6fa16c72a9", 2).accessFunc(2, new Object[0], this) : buildRequest();
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("9fcd8d48a2411f1785860d6fa16c72a9", 3) != null) {
            ASMUtils.getInterface("9fcd8d48a2411f1785860d6fa16c72a9", 3).accessFunc(3, new Object[]{request, response}, this);
            return;
        }
        super.onSenderSuccess(request, response);
        // The cast assumes the response type paired with this request.
        HotelBusinessActiveListResponse businessActiveListResponse = (HotelBusinessActiveListResponse) response;
        // Response objects are assigned directly, so the cache and the response share the same
        // lists.
        inquireCache.hotelBussinessZoneItemList = businessActiveListResponse.hotelBussinessZoneItemList;
        inquireCache.hotelToOneEndItemList = businessActiveListResponse.hotelToOneEndItemList;
        inquireCache.localExploreInfoItem = businessActiveListResponse.localExploreInfoItem;
        inquireCache.isCombineArticle = businessActiveListResponse.isCombineArticle;
        inquireCache.hotelToFeatureSubjectItemList = businessActiveListResponse.hotelToFeatureSubjectItemList;
        inquireCache.hotelToHotSubjectItemList = businessActiveListResponse.hotelToHotSubjectItemList;
        inquireCache.hotelToRecommendVideoItem = businessActiveListResponse.hotelToRecommendVideoItem;
        // Bind flags are raised on both success and failure.
        inquireCache.isHotBindAfterService = true;
        inquireCache.isDestinationBindAfterService = true;
        inquireCache.isSpecialTopicBindAfterService = true;
        inquireCache.hotelFeatureRecommend = businessActiveListResponse.hotelFeatureRecommend;
        inquireCache.hotelToOneEndItems = businessActiveListResponse.hotelFeatureRecommendList;
        inquireCache.seasonArticleItem = businessActiveListResponse.hotelBusinessSeasonArticleInfo;
        inquireCache.recommendAwardArrayList = businessActiveListResponse.recommendAwardList;
        inquireCache.isAirTicketUser = businessActiveListResponse.airTicketUser;
        // A combined article with a non-null stroll item replaces the whole cached stroll item;
        // otherwise only its destination list is written onto the existing cached item, which must
        // already be non-null.
        if (businessActiveListResponse.isCombineArticle && businessActiveListResponse.hotelAroundStrollItem != null) {
            inquireCache.hotelAroundStrollItem = businessActiveListResponse.hotelAroundStrollItem;
        } else {
            inquireCache.hotelAroundStrollItem.hotelRecommendDestinationItemList = businessActiveListResponse.hotelRecommendDestinationItemList;
        }
        inquireCache.cityStrategyControlInfo = businessActiveListResponse.cityStrategyControlInfo;
    }

    @Override
    public void onSenderFail(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("9fcd8d48a2411f1785860d6fa16c72a9", 4) != null) {
            ASMUtils.getInterface("9fcd8d48a2411f1785860d6fa16c72a9", 4).accessFunc(4, new Object[]{request, response}, this);
            return;
        }
        super.onSenderFail(request, response);
        // Cached lists are emptied in place and the explore and video items replaced with new
        // empty objects; the other fields written on success keep their previous values.
        if (inquireCache.hotelBussinessZoneItemList != null) {
            inquireCache.hotelBussinessZoneItemList.clear();
        }
        if (inquireCache.hotelToOneEndItemList != null) {
            inquireCache.hotelToOneEndItemList.clear();
        }
        inquireCache.localExploreInfoItem = new LocalExploreInfoItem();
        if (inquireCache.hotelToFeatureSubjectItemList != null) {
            inquireCache.hotelToFeatureSubjectItemList.clear();
        }
        if (inquireCache.hotelToHotSubjectItemList != null) {
            inquireCache.hotelToHotSubjectItemList.clear();
        }
        inquireCache.hotelToRecommendVideoItem = new HotelToRecommendVideoItem();
        inquireCache.isHotBindAfterService = true;
        inquireCache.isDestinationBindAfterService = true;
        inquireCache.isSpecialTopicBindAfterService = true;
    }

    private boolean isCityStrategyEnabled(boolean isOverseas) {
        // With no handler this returns true for either isOverseas value; the boolean is passed to
        // a handler as a byte, 1 for true and 0 for false.
        return ASMUtils.getInterface("9fcd8d48a2411f1785860d6fa16c72a9", 5) != null ? (boolean) ASMUtils.getInterface("9fcd8d48a2411f1785860d6fa16c72a9", 5).accessFunc(5, new Object[]{new Byte(isOverseas ? (byte) 1 : (byte) 0)}, this) : true;
    }

    @Override
    public void reset() {
        // Holds no state to reset unless a handler is returned.
        if (ASMUtils.getInterface("9fcd8d48a2411f1785860d6fa16c72a9", 6) != null) {
            ASMUtils.getInterface("9fcd8d48a2411f1785860d6fa16c72a9", 6).accessFunc(6, new Object[0], this);
        }
    }
}
