/*
 * A singleton sender that issues four destination lookups: recommended, popular, same-country and
 * order-based destinations. Each method builds a request, wraps it in a business request entity
 * and passes it to senderService with a callback, returning the SenderResultModel for that call.
 * Results are written by the callback into lists or cache-bean fields the caller passes in, so the
 * caller must keep those objects and read them after success. convertDestination turns each
 * destination entry into a city-list model and is shared by three of the lookups. Every failure
 * callback returns false and leaves the caller's objects untouched.
 */
package ctrip.android.hotel.sender.widget;

import ctrip.sender.Sender;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.model.DestinationRecommendSearchRequest;
import ctrip.android.hotel.model.DestinationRecommendSearchResponse;
import ctrip.android.hotel.model.OrderRecommendDestinationRequest;
import ctrip.android.hotel.model.OrderRecommendDestinationResponse;
import ctrip.android.hotel.model.PopularDestinationListRequest;
import ctrip.android.hotel.model.PopularDestinationListResponse;
import ctrip.android.hotel.model.SameCountryDestinationListRequest;
import ctrip.android.hotel.model.SameCountryDestinationListResponse;
import ctrip.android.hotel.contract.model.DestinationRecommendKey;
import ctrip.android.hotel.contract.model.OrderDestination;
import ctrip.android.hotel.contract.model.PopularDestination;
import ctrip.android.hotel.sender.database.cache.HotelCacheableDB;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HotelCityDataModel;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.citylist.CityModel;

import java.util.ArrayList;

public class CitySearchWidgetSender extends Sender {
    private static CitySearchWidgetSender singleton = null;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static CitySearchWidgetSender getInstance() {
        if (singleton == null) {
            singleton = new CitySearchWidgetSender();
        }
        return singleton;
    }

    private CitySearchWidgetSender() {
        super();
    }

    /**
     * 查询目的地推荐列表
     */
    public SenderResultModel sendGetDestinationRecommend(final ArrayList<DestinationRecommendKey> domesticList,
                                                         final ArrayList<DestinationRecommendKey> overseaList) {
        SenderResultModel resultModel = createSenderResult("sendGetDestinationRecommend");
        DestinationRecommendSearchRequest request = new DestinationRecommendSearchRequest();
        //获取当前cityid
        CTCtripCity recommendCity = CTLocationUtil.getCachedCtripCity();
        // Only the first city entity of the cached location is used; with no cached city or no
        // entities, cityID keeps its request default.
        if (null != recommendCity && null != recommendCity.CityEntities && recommendCity.CityEntities.size() > 0) {
            CTCtripCity.CityEntity cityEntity = (CTCtripCity.CityEntity) recommendCity.CityEntities.get(0);
            if (null != cityEntity) {
                try {
                    // A CityID that does not parse as an integer is swallowed, leaving cityID at
                    // its default instead of failing the request.
                    request.cityID = Integer.parseInt(cityEntity.CityID);
                } catch (Exception e) {
                }
            }
        }
        //获取当前GPS坐标信息
        double gpsLatitude = CTLocationUtil.getCachedLatitude();
        double gpsLongitude = CTLocationUtil.getCachedLongitude();
        // Coordinates go into the request only when neither cached value equals -180; otherwise
        // latitude and longitude stay unset.
        if (gpsLatitude != -180 && gpsLongitude != -180) {
            request.latitude = String.valueOf(gpsLatitude);
            request.longitude = String.valueOf(gpsLongitude);
        }
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(request);

        senderService(resultModel, new SenderCallBack() {
            @Override
            public boolean senderFail(SenderTask task, int i) {
                return false;
            }

            @Override
            public boolean senderSuccess(SenderTask task, int i) {
                DestinationRecommendSearchResponse response = (DestinationRecommendSearchResponse) task.getResponseEntityArr()[i].getResponseBean();
                // Recommended keys are appended to the caller's lists without clearing them first,
                // so two calls with the same lists accumulate entries from both replies.
                if (response.domesticList != null && response.domesticList.size() > 0) {
                    for (DestinationRecommendKey key : response.domesticList) {
                        domesticList.add(key);
                    }
                }
                if (response.overseaList != null && response.overseaList.size() > 0) {
                    for (DestinationRecommendKey key : response.overseaList) {
                        overseaList.add(key);
                        //时区
                        HotelCityModel model = new HotelCityModel();
                        model.cityID = key.cityId;
                        model.provinceId = key.provinceId;
                        model.districtID = key.districtId;
                        HotelCacheableDB.instance().setTimeZoneGap(model, null, key.timeZone);
                    }
                }
                return true;
            }
        }, new BusinessRequestEntity[]{requestEntity});
        return resultModel;
    }

    /**
     * 通过酒店服务获取热门城市列表
     */
    public SenderResultModel sendGetPopularDestination(final ArrayList<HotelModelForCityList> resultList, final ArrayList<HotelModelForCityList> overSeaResultList) {
        SenderResultModel resultModel = createSenderResult("sendGetPopularDestination");
        PopularDestinationListRequest request = new PopularDestinationListRequest();
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(request);

        senderService(resultModel, new SenderCallBack() {
            @Override
            public boolean senderFail(SenderTask task, int i) {
                return false;
            }

            @Override
            public boolean senderSuccess(SenderTask task, int i) {
                PopularDestinationListResponse response = (PopularDestinationListResponse) task.getResponseEntityArr()[i].getResponseBean();
                // Each list is cleared and refilled only when its reply list is non-empty; an
                // empty or missing reply list keeps the caller's previous entries.
                if (response.popularDestinationList != null && response.popularDestinationList.size() > 0) {
                    resultList.clear();
                    for (PopularDestination destination : response.popularDestinationList) {
                        // Domestic entries convert with isOversea false and overseas entries with
                        // true, which decides each model's countryEnum.
                        resultList.add(convertDestination(destination, false));
                    }
                }
                if (response.overseaPopularDestinationList != null && response.overseaPopularDestinationList.size() > 0) {
                    overSeaResultList.clear();
                    for (PopularDestination destination : response.overseaPopularDestinationList) {
                        overSeaResultList.add(convertDestination(destination, true));
                    }
                }
                return true;
            }
        }, new BusinessRequestEntity[]{requestEntity});
        return resultModel;
    }

    /**
     * 通过酒店服务获取同国家城市列表
     */
    public SenderResultModel sendGetSameCountryPopularDestination(final HotelInquireMainCacheBean cacheBean) {
        // A null cacheBean returns null without sending anything, so callers must handle a null
        // result.
        SenderResultModel resultModel = null;
        if (cacheBean == null) {
            return resultModel;
        }
        // The city comes from cacheBean.cityModel; if that is null, the field reads below throw
        // NullPointerException.
        final HotelCity city = cacheBean.cityModel;
        resultModel = createSenderResult("sendGetSameCountryPopularDestination");

        SameCountryDestinationListRequest request = new SameCountryDestinationListRequest();
        request.cityID = city.cityID;
        request.districtID = city.districtID;
        request.provinceID = city.provinceId;
        // countryID is sent only when the city is a HotelCityDataModel; other HotelCity types
        // leave it at the request default.
        if (city instanceof HotelCityDataModel) {
            HotelCityDataModel model = (HotelCityDataModel) city;
            request.countryID = model.countryID;
        }
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(request);

        senderService(resultModel, new SenderCallBack() {
            @Override
            public boolean senderFail(SenderTask task, int i) {
                return false;
            }

            @Override
            public boolean senderSuccess(SenderTask task, int i) {
                SameCountryDestinationListResponse response = (SameCountryDestinationListResponse) task.getResponseEntityArr()[i].getResponseBean();

                if (response.destinationList != null && response.destinationList.size() > 0) {
                    cacheBean.sameCountryPopularDesList.clear();
                    for (PopularDestination destination : response.destinationList) {
                        cacheBean.sameCountryPopularDesList.add(convertDestination(destination, false));
                    }
                }

                // The country name is copied on every success, even when the destination list was
                // empty and the old entries were kept.
                cacheBean.sameCountryName = response.countryName;
                return true;
            }
        }, new BusinessRequestEntity[]{requestEntity});
        return resultModel;
    }

    /**
     * 通过酒店服务获取欲去城市列表
     */
    public SenderResultModel sendGetOrderDestination(final HotelInquireMainCacheBean cacheBean) {
        SenderResultModel resultModel = null;
        if (cacheBean == null) {
            return resultModel;
        }
        final HotelCity city = cacheBean.cityModel;
        resultModel = createSenderResult("sendGetOrderDestination");

        OrderRecommendDestinationRequest request = new OrderRecommendDestinationRequest();
        request.cityID = city.cityID;
        request.districtID = city.districtID;
        request.provinceID = city.provinceId;
        // isOversea is true exactly when the city's countryEnum is Global.
        request.isOversea = (city.countryEnum == CityModel.CountryEnum.Global ? true : false);
        request.checkIn = cacheBean.checkInDate;
        request.checkOut = cacheBean.checkOutDate;

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(request);

        senderService(resultModel, new SenderCallBack() {
            @Override
            public boolean senderFail(SenderTask task, int i) {
                return false;
            }

            @Override
            public boolean senderSuccess(SenderTask task, int i) {
                OrderRecommendDestinationResponse response = (OrderRecommendDestinationResponse) task.getResponseEntityArr()[i].getResponseBean();
                if (response.dests != null && response.dests.size() > 0) {
                    // The two lists are cleared and filled together, so index i of orderDesList is
                    // the converted form of index i of orderDestinationList.
                    cacheBean.orderDesList.clear();
                    cacheBean.orderDestinationList.clear();
                    for (OrderDestination destination : response.dests) {
                        // Each order destination's destInfo is converted as domestic, then the
                        // order's own check-in, check-out and tip are set on the converted entry.
                        HotelModelForCityList hotelModelForCityList = convertDestination(destination.destInfo, false);
                        hotelModelForCityList.checkin = destination.checkIn;
                        hotelModelForCityList.checkout = destination.checkOut;
                        hotelModelForCityList.orderCityRecommendTip = destination.tip;
                        cacheBean.orderDesList.add(hotelModelForCityList);
                        cacheBean.orderDestinationList.add(destination);
                    }
                }
                // Tracing runs on every success, including when dests was empty and the lists kept
                // their old contents.
                HotelUtils.traceGuessWannaGoLog(cacheBean);
                return true;
            }
        }, new BusinessRequestEntity[]{requestEntity});
        return resultModel;
    }

    /**
     * Copies ids, names, price settings, coordinates and flags from a destination into a
     * HotelCityDataModel, then wraps it in a HotelModelForCityList with fromTag 2. The isOversea
     * argument alone decides countryEnum; a null destination throws NullPointerException at the
     * first field read.
     */
    private HotelModelForCityList convertDestination(PopularDestination destination, boolean isOversea) {
        HotelCityDataModel model = new HotelCityDataModel();
        model.cityID = destination.cityID;
        model.provinceId = destination.provinceID;
        model.districtID = destination.districtID;
        model.cityName = destination.destCnName;
        model.cityNameEn = destination.destEnName;
        model.countryEnum = (isOversea ? CityModel.CountryEnum.Global : CityModel.CountryEnum.Domestic);
        model.priceRange = destination.priceRange;
        model.priceSlider = destination.priceSlider;
        model.cityNamePY = destination.destPinyin;
        model.countryID = destination.countryID;
        try {
            // A discountWeight that is not an integer prints the stack trace and leaves
            // discountWeightFlag at its default, so one bad entry does not stop the conversion.
            model.discountWeightFlag = Integer.parseInt(destination.discountWeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only an isHot value of exactly 1 counts as hot; 0, 2 or any other value gives false.
        model.isHot = (destination.isHot == 1);
        model.hotCityRecommendTip = destination.tips;
        model.jianPin = destination.destJianpin;
        // Coordinates are stored as the string form of the numeric values, so 31.2 becomes "31.2".
        model.latitude = String.valueOf(destination.destlat);
        model.longitude = String.valueOf(destination.destlon);
        model.showName = destination.showName;
        model.timeZone = destination.timeZone;
        // updateSelf runs only after every field above has been set.
        model.updateSelf();
        HotelModelForCityList hotelModelForCityList = new HotelModelForCityList();
        hotelModelForCityList.fromTag = 2;
        hotelModelForCityList.cityModel = model;
        return hotelModelForCityList;
    }
}
