/*
 * Builds the two city-picker requests sent from the inquiry page and writes their replies into the
 * shared HotelInquireMainCacheBean. Each send method creates a request, stores it as the current
 * bean on the BusinessRequestEntity singleton and returns it to the caller for sending. The
 * matching handle method later takes the HotelSOTPResult and refills the cache bean's lists. Both
 * handlers turn each destination into a city-list entry through convertPopularDestination, so
 * popular and order-recommended destinations end up as entries of one shape.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.contract.OrderRecommendDestinationRequest;
import ctrip.android.hotel.contract.OrderRecommendDestinationResponse;
import ctrip.android.hotel.contract.PopularDestinationListRequest;
import ctrip.android.hotel.contract.PopularDestinationListResponse;
import ctrip.android.hotel.contract.model.OrderDestination;
import ctrip.android.hotel.contract.model.PopularDestination;
import ctrip.android.hotel.framework.model.HotelCityDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.citylist.CityModel;

/*
 * 国内、海外查询界面，向城市选择页发送服务
 * 发送服务的情况
 * 1.获取支持国内／国际的热门城市列表（热门目的地推荐）
 * 2.国内查询页有历史搜索数据时，获取订单推荐目的地
 * */
public class CitySearchWidgetWrapper {
    //获取热门目的地
    public PopularDestinationListRequest sendGetPopularDestination(HotelInquireMainCacheBean inquireCacheBean) {
        PopularDestinationListRequest request = new PopularDestinationListRequest();
        // The request is stored as the current bean on the shared BusinessRequestEntity before the
        // same object is handed back to the caller.
        BusinessRequestEntity.getInstance().setRequestBean(request);
        return request;
    }

    public void handlePopularDestinationResponse(HotelSOTPResult result, HotelInquireMainCacheBean inquireCacheBean) {
        // Any missing link from result to response bean ends the call with the cache bean
        // untouched.
        if (result == null || inquireCacheBean == null || result.responseEntity == null || result.responseEntity.getResponseBean() == null)
            return;
        // A reply of any other type is ignored.
        if (result.responseEntity.getResponseBean() instanceof PopularDestinationListResponse) {
            PopularDestinationListResponse popularDestinationListResponse = (PopularDestinationListResponse) result.responseEntity.getResponseBean();
            // A list is cleared and refilled only when the reply carries at least one entry, so a
            // null or empty domestic list keeps the previous domestic entries; the overseas list
            // below is handled the same way, independently.
            if (popularDestinationListResponse.popularDestinationList != null && popularDestinationListResponse.popularDestinationList.size() > 0) {
                inquireCacheBean.domesticPopularDesList.clear();
                for (PopularDestination des : popularDestinationListResponse.popularDestinationList) {
                    // false makes the converted model Domestic; the overseas loop passes true for
                    // Global.
                    HotelModelForCityList model = convertPopularDestination(des, false);
                    inquireCacheBean.domesticPopularDesList.add(model);
                }
            }
            if (popularDestinationListResponse.overseaPopularDestinationList != null && popularDestinationListResponse.overseaPopularDestinationList.size() > 0) {
                inquireCacheBean.overseaPopularDesList.clear();
                for (PopularDestination des : popularDestinationListResponse.overseaPopularDestinationList) {
                    HotelModelForCityList model = convertPopularDestination(des, true);
                    inquireCacheBean.overseaPopularDesList.add(model);
                }
            }
        }
    }

    public OrderRecommendDestinationRequest sendGetOrderDestination(HotelInquireMainCacheBean inquireCacheBean) {
        // A null cache bean yields null instead of a request, so callers must check before
        // sending.
        if (inquireCacheBean == null) {
            return null;
        }
        HotelCity hotelCity = inquireCacheBean.cityModel;
        OrderRecommendDestinationRequest request = new OrderRecommendDestinationRequest();
        request.cityID = hotelCity.cityID;
        request.districtID = hotelCity.districtID;
        request.provinceID = hotelCity.provinceId;
        // isOversea is true only for a city whose countryEnum is Global.
        request.isOversea = hotelCity.countryEnum == CityModel.CountryEnum.Global;
        // The stay dates are copied as the cache bean holds them.
        request.checkIn = inquireCacheBean.checkInDate;
        request.checkOut = inquireCacheBean.checkOutDate;
        BusinessRequestEntity.getInstance().setRequestBean(request);
        return request;
    }

    public void handleGetOrderDestination(HotelSOTPResult result, HotelInquireMainCacheBean inquireCacheBean) {
        if (result == null || inquireCacheBean == null || result.responseEntity == null || result.responseEntity.getResponseBean() == null)
            return;
        if (result.responseEntity.getResponseBean() instanceof OrderRecommendDestinationResponse) {
            OrderRecommendDestinationResponse recommendResponse = (OrderRecommendDestinationResponse) result.responseEntity.getResponseBean();
            // Both lists are cleared together and appended in the same loop, so index i of
            // orderDesList is the converted form of index i of orderDestinationList; a null or
            // empty dests list leaves both unchanged.
            if (recommendResponse.dests != null && recommendResponse.dests.size() > 0) {
                inquireCacheBean.orderDesList.clear();
                inquireCacheBean.orderDestinationList.clear();
                for (OrderDestination des : recommendResponse.dests) {
                    // Each order destination is converted as Domestic, then given that order's own
                    // check-in, check-out and tip.
                    HotelModelForCityList pop = convertPopularDestination(des.destInfo, false);
                    pop.checkin = des.checkIn;
                    pop.checkout = des.checkOut;
                    pop.orderCityRecommendTip = des.tip;
                    inquireCacheBean.orderDesList.add(pop);
                    inquireCacheBean.orderDestinationList.add(des);
                }
            }
            // Logged whenever the reply is an OrderRecommendDestinationResponse, even when dests
            // was empty.
            HotelUtils.traceGuessWannaGoLog(inquireCacheBean);
        }
    }


    /**
     * Copies a PopularDestination into a HotelCityDataModel and wraps it as a city-list entry with
     * fromTag 2; Domestic or Global comes from the isOversea flag, not from the destination data.
     */
    private HotelModelForCityList convertPopularDestination(PopularDestination des, boolean isOversea) {
        HotelCityDataModel cityModel = new HotelCityDataModel();
        cityModel.cityID = des.cityID;
        cityModel.provinceId = des.provinceID;
        cityModel.districtID = des.districtID;
        cityModel.cityName = des.destCnName;
        cityModel.cityNameEn = des.destEnName;
        cityModel.countryEnum = isOversea ? CityModel.CountryEnum.Global : CityModel.CountryEnum.Domestic;
        cityModel.priceRange = des.priceRange;
        cityModel.priceSlider = des.priceSlider;
        cityModel.cityNamePY = des.destPinyin;
        cityModel.countryID = des.countryID;
        ((CityModel) cityModel).countryName = des.countryName;
        // A null or non-numeric discountWeight throws and is swallowed, leaving discountWeightFlag
        // unchanged; a value such as "3" sets it to 3.
        try {
            cityModel.discountWeightFlag = Integer.parseInt(des.discountWeight);
        } catch (Exception e) {
        }
        // Only isHot == 1 counts as hot; 0 or 2 give false.
        cityModel.isHot = des.isHot == 1;
        cityModel.hotCityRecommendTip = des.tips;
        cityModel.jianPin = des.destJianpin;
        // Coordinates are stored as text, so 31.23 becomes "31.23".
        cityModel.latitude = String.valueOf(des.destlat);
        cityModel.longitude = String.valueOf(des.destlon);
        cityModel.showName = des.showName;
        cityModel.timeZone = des.timeZone;
        // Runs after all the fields above are assigned; a field assigned after this call would not
        // yet be in place when it runs.
        cityModel.updateSelf();

        HotelModelForCityList model = new HotelModelForCityList();
        model.fromTag = 2;
        model.cityModel = cityModel;
        return model;
    }


}
