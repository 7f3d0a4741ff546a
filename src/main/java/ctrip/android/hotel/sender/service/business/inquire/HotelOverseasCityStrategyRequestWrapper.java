/*
 * Builds the business-activity list request for the city held in a shared
 * HotelInquireMainCacheBean and writes the reply back into that same cache. buildRequest reads
 * city ids, country and coordinates from mainCache; handle copies a set of response lists and
 * items into the cache; handleFail clears or resets the list, explore and video sections. Both
 * outcomes set the three bind-after-service flags true. The cache is the only state and is shared
 * with whoever passed it in, so every result is visible there rather than through getters. Each
 * method hands off entirely to an ASMUtils handler when one exists for this class's key and method
 * index.
 */
package ctrip.android.hotel.sender.service.business.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelBusinessActiveListRequest;
import ctrip.android.hotel.contract.HotelBusinessActiveListResponse;
import ctrip.android.hotel.contract.model.HotelToRecommendVideoItem;
import ctrip.android.hotel.contract.model.LocalExploreInfoItem;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.business.CtripBusinessBean;
import ctrip.business.citylist.CityModel;

public class HotelOverseasCityStrategyRequestWrapper implements IHotelLightServiceRequest{

    private HotelInquireMainCacheBean mainCache;
    
    /**
     * buildRequest dereferences mainCache and its cityModel, so both must be non-null before it
     * runs.
     */
    public HotelOverseasCityStrategyRequestWrapper(HotelInquireMainCacheBean mainCache){
        this.mainCache = mainCache;
    }

    @Override
    public CtripBusinessBean buildRequest() {
    	if (ASMUtils.getInterface("3ccd82c3ac2a8796b533a234d510ab68", 1) != null)
    		      return (CtripBusinessBean) ASMUtils.getInterface("3ccd82c3ac2a8796b533a234d510ab68", 1).accessFunc(1, new Object[0], this);
        HotelBusinessActiveListRequest request = new HotelBusinessActiveListRequest();
        request.cityId = mainCache.cityModel.cityID;
        request.cityName = mainCache.cityModel.cityName;
        // The province id is used when positive or when there is no positive district id;
        // otherwise the district id stands in. Example: provinceId 0, districtID 5 gives 5;
        // provinceId 0, districtID 0 gives 0.
        if (mainCache.cityModel.provinceId > 0 || mainCache.cityModel.districtID <= 0) {
            request.provinceId = mainCache.cityModel.provinceId;
        } else {
            request.provinceId = mainCache.cityModel.districtID;
        }
        request.areaId = mainCache.cityModel.districtID;
        // Only Global maps to hotel type 2; Domestic and any other country value give 1.
        if (mainCache.cityModel.countryEnum == CityModel.CountryEnum.Global) {
            request.hotelType = 2;
        } else {
            request.hotelType = 1;
        }
        request.sourceType = 8;
        // With no positive city id the request falls back to the cache's coordinates; mapType is
        // set only for Domestic (0) or Global (2), so other country values keep the request's
        // default.
        if (request.cityId <= 0) {// 一直到最后还是0，就用经纬度获取数据
            if (mainCache.cityModel.countryEnum == CityModel.CountryEnum.Domestic) {
                request.mapType = 0;
            }
            if (mainCache.cityModel.countryEnum == CityModel.CountryEnum.Global) {
                request.mapType = 2;
            }
            request.latitude = String.valueOf(mainCache.latitude);
            request.longitude = String.valueOf(mainCache.longitude);
        }
		// The bitmap is rebuilt from zero and ends as 2|4|8|16|32|64 = 126, leaving bit 1 clear.
		request.controlBitMap = 0;
		int hotelType = request.hotelType;
		request.controlBitMap |= 2;
		request.controlBitMap |= 4;
		request.controlBitMap |= 8;
		request.controlBitMap |= 32;
		request.controlBitMap |= 16;
		request.controlBitMap |= 64;

        request.cityABTest = "A";

        // dialOut is filled only when the stored remark for 160200 is not exactly "1", which
        // includes a null result.
        if (!Boolean.valueOf("1".equals(HotelDBUtils.getRemarkSpecialOfferByID(160200, true)))) {
            int lastDayInfo = HotelUtils.getlastDayInfo();
            request.dialOut = lastDayInfo;
        }
        return request;
    }

    @Override
    public void handle(CtripBusinessBean response) {
    	if (ASMUtils.getInterface("3ccd82c3ac2a8796b533a234d510ab68", 2) != null) {
    		      ASMUtils.getInterface("3ccd82c3ac2a8796b533a234d510ab68", 2).accessFunc(2, new Object[] { response }, this);return;
    	}
        if (response != null && response instanceof HotelBusinessActiveListResponse) {
            HotelBusinessActiveListResponse realResponse = (HotelBusinessActiveListResponse) response;
            this.mainCache.hotelBussinessZoneItemList = realResponse.hotelBussinessZoneItemList;
            this.mainCache.hotelToOneEndItemList = realResponse.hotelToOneEndItemList;
            this.mainCache.localExploreInfoItem = realResponse.localExploreInfoItem;
            this.mainCache.isCombineArticle = realResponse.isCombineArticle;
            this.mainCache.hotelToFeatureSubjectItemList = realResponse.hotelToFeatureSubjectItemList;
            this.mainCache.hotelToHotSubjectItemList = realResponse.hotelToHotSubjectItemList;
            this.mainCache.hotelToRecommendVideoItem = realResponse.hotelToRecommendVideoItem;
            // These flags are set true on every matching response, whatever its lists contain.
            this.mainCache.isHotBindAfterService = true;
            this.mainCache.isDestinationBindAfterService = true;
            this.mainCache.isSpecialTopicBindAfterService = true;
            this.mainCache.hotelFeatureRecommend = realResponse.hotelFeatureRecommend;
            this.mainCache.hotelToOneEndItems = realResponse.hotelFeatureRecommendList;
            this.mainCache.seasonArticleItem = realResponse.hotelBusinessSeasonArticleInfo;
            this.mainCache.recommendAwardArrayList = realResponse.recommendAwardList;
            this.mainCache.isAirTicketUser = realResponse.airTicketUser;
            // 合并了目的地主题就整体替换，否则只更新目的地推荐列表
            if (realResponse.isCombineArticle && realResponse.hotelAroundStrollItem != null) {
                this.mainCache.hotelAroundStrollItem = realResponse.hotelAroundStrollItem;
            } else {
                // This branch writes into the existing hotelAroundStrollItem, so the cache must
                // already hold one when the article is not combined or the response item is null.
                this.mainCache.hotelAroundStrollItem.hotelRecommendDestinationItemList = realResponse.hotelRecommendDestinationItemList;
            }

        }
    }

    @Override
    public void handleFail(CtripBusinessBean response) {
    	if (ASMUtils.getInterface("3ccd82c3ac2a8796b533a234d510ab68", 3) != null) {
    		      ASMUtils.getInterface("3ccd82c3ac2a8796b533a234d510ab68", 3).accessFunc(3, new Object[] { response }, this);return;
    	}
        // 热门主题(商圈)
        if (this.mainCache.hotelBussinessZoneItemList != null) {
            this.mainCache.hotelBussinessZoneItemList.clear();
        }
        if (this.mainCache.hotelToOneEndItemList != null) {
            this.mainCache.hotelToOneEndItemList.clear();
        }
        // 当地精彩发现,使用实体默认值
        this.mainCache.localExploreInfoItem = new LocalExploreInfoItem();
        // 专题集锦
        if (this.mainCache.hotelToFeatureSubjectItemList != null) {
            this.mainCache.hotelToFeatureSubjectItemList.clear();
        }
        // 热门主题(城市)
        if (this.mainCache.hotelToHotSubjectItemList != null) {
            this.mainCache.hotelToHotSubjectItemList.clear();
        }
        // 视频资讯
        this.mainCache.hotelToRecommendVideoItem = new HotelToRecommendVideoItem();

        // The flags are set just as on success, so binding proceeds with the emptied data.
        this.mainCache.isHotBindAfterService = true;
        this.mainCache.isDestinationBindAfterService = true;
        this.mainCache.isSpecialTopicBindAfterService = true;

    }

}
