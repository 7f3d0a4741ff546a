/*
 * Sends two hotel city-list requests through the inherited Sender machinery: popular destinations,
 * split into domestic and overseas lists, and destinations recommended from orders for the city
 * held in a cache bean. Each send builds a request bean and wraps it in a BusinessRequestEntity.
 * It then registers a callback and returns the SenderResultModel created under the method's name.
 * Results are written by the callback into the caller's lists or cache bean rather than returned.
 * createCityListItem converts each PopularDestination into the HotelModelForCityList items that
 * both callbacks produce. Every method first defers to an ASMUtils replacement when one is
 * registered for its key and index.
 */
package ctrip.android.hotel.sender.hotel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.sender.Sender;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.model.OrderRecommendDestinationRequest;
import ctrip.android.hotel.model.OrderRecommendDestinationResponse;
import ctrip.android.hotel.model.PopularDestinationListRequest;
import ctrip.android.hotel.model.PopularDestinationListResponse;
import ctrip.android.hotel.contract.model.OrderDestination;
import ctrip.android.hotel.contract.model.PopularDestination;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HotelCityDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.citylist.CityModel;

import java.util.ArrayList;

public class CitySearchWidgetSender extends Sender {
    /**
     * Held statically and created on the first getInstance call; the private constructor keeps
     * other code from making more.
     */
    private static CitySearchWidgetSender instance;

    private CitySearchWidgetSender() {
    }

    public static CitySearchWidgetSender getInstance() {
        if (ASMUtils.getInterface("ebae624b8601f4ffacc54c49d6e8bab1", 1) != null)
            return (CitySearchWidgetSender) ASMUtils.getInterface("ebae624b8601f4ffacc54c49d6e8bab1", 1).accessFunc(1,
                    new Object[0], null);

        if (instance == null) {
            instance = new CitySearchWidgetSender();
        }
        return instance;
    }

    /**
     * The two lists are filled in place by the success callback, so the caller must keep its
     * references and read them after the task succeeds.
     */
    public SenderResultModel sendGetPopularDestination(final ArrayList<HotelModelForCityList> domesticList,
                                                       final ArrayList<HotelModelForCityList> overseaList) {
        if (ASMUtils.getInterface("ebae624b8601f4ffacc54c49d6e8bab1", 2) != null)
            return (SenderResultModel) ASMUtils.getInterface("ebae624b8601f4ffacc54c49d6e8bab1", 2).accessFunc(2,
                    new Object[]{domesticList, overseaList}, this);

        SenderResultModel resultModel = createSenderResult("sendGetPopularDestination");
        // No request fields are set, so this request depends on nothing from the caller.
        PopularDestinationListRequest request = new PopularDestinationListRequest();
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        senderService(resultModel, new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                if (ASMUtils.getInterface("4fc42a9df2c8300c2d94537dd8bd956e", 1) != null)
                    return (boolean) ASMUtils.getInterface("4fc42a9df2c8300c2d94537dd8bd956e", 1).accessFunc(1, new Object[]{task, new Integer(index)}, this);

                // index selects this request's response within the task; because only one entity
                // is sent, it is the response to the PopularDestinationListRequest, which
                // justifies the cast.
                PopularDestinationListResponse response = (PopularDestinationListResponse) task.getResponseEntityArr()[index]
                        .getResponseBean();
                // A list is cleared and refilled only when the response holds at least one entry.
                // A null or empty domestic list therefore leaves the caller's earlier items in
                // place. The domestic and overseas halves are handled independently of each other.
                if (response.popularDestinationList != null && response.popularDestinationList.size() > 0) {
                    domesticList.clear();
                    for (PopularDestination destination : response.popularDestinationList) {
                        HotelModelForCityList cityItem = createCityListItem(destination, false);
                        domesticList.add(cityItem);
                    }
                }

                if (response.overseaPopularDestinationList != null && response.overseaPopularDestinationList.size() > 0) {
                    overseaList.clear();
                    for (PopularDestination destination : response.overseaPopularDestinationList) {
                        // Passing true gives overseas entries CountryEnum.Global.
                        HotelModelForCityList cityItem = createCityListItem(destination, true);
                        overseaList.add(cityItem);
                    }
                }

                // Reports success even when both response lists were empty and nothing changed.
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                if (ASMUtils.getInterface("4fc42a9df2c8300c2d94537dd8bd956e", 2) != null)
                    return (boolean) ASMUtils.getInterface("4fc42a9df2c8300c2d94537dd8bd956e", 2).accessFunc(2, new Object[]{task, new Integer(index)}, this);

                // Failure leaves both lists untouched and returns false.
                return false;
            }

        }, new BusinessRequestEntity[]{entity});

        return resultModel;
    }

    public SenderResultModel sendGetOrderDestination(final HotelInquireMainCacheBean cacheBean) {
        if (ASMUtils.getInterface("ebae624b8601f4ffacc54c49d6e8bab1", 3) != null)
            return (SenderResultModel) ASMUtils.getInterface("ebae624b8601f4ffacc54c49d6e8bab1", 3).accessFunc(3,
                    new Object[]{cacheBean}, this);

        // A null cacheBean sends nothing and returns null. A non-null bean must carry a cityModel,
        // because the field copies below dereference it.
        if (cacheBean == null) return null;
        final HotelCity cityModel = cacheBean.cityModel;
        SenderResultModel resultModel = createSenderResult("sendGetOrderDestination");
        OrderRecommendDestinationRequest request = new OrderRecommendDestinationRequest();
        request.cityID = cityModel.cityID;
        request.districtID = cityModel.districtID;
        request.provinceID = cityModel.provinceId;
        // Only a selected city with CountryEnum.Global sets isOversea true.
        request.isOversea = cityModel.countryEnum == CityModel.CountryEnum.Global;
        request.checkIn = cacheBean.checkInDate;
        request.checkOut = cacheBean.checkOutDate;
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        senderService(resultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                if (ASMUtils.getInterface("5756ccc7d407b0ab393c8415492b0291", 1) != null)
                    return (boolean) ASMUtils.getInterface("5756ccc7d407b0ab393c8415492b0291", 1).accessFunc(1, new Object[]{task, new Integer(index)}, this);

                OrderRecommendDestinationResponse response = (OrderRecommendDestinationResponse) task.getResponseEntityArr()[index]
                        .getResponseBean();
                // Both cache lists are cleared together and appended in the same order, so entry i
                // of orderDesList is the view item built from entry i of orderDestinationList.
                if (response.dests != null && response.dests.size() > 0) {
                    cacheBean.orderDesList.clear();
                    cacheBean.orderDestinationList.clear();
                    for (OrderDestination orderDestination : response.dests) {
                        // Passing false gives each item's cityModel CountryEnum.Domestic; the
                        // order's own dates and tip are then set on the wrapper item.
                        HotelModelForCityList item = createCityListItem(orderDestination.destInfo, false);
                        item.checkin = orderDestination.checkIn;
                        item.checkout = orderDestination.checkOut;
                        item.orderCityRecommendTip = orderDestination.tip;
                        cacheBean.orderDesList.add(item);
                        cacheBean.orderDestinationList.add(orderDestination);
                    }
                }
                // Runs after every successful response, including one with no destinations, in
                // which case the cache lists keep their earlier content.
                HotelUtils.traceGuessWannaGoLog(cacheBean);
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                if (ASMUtils.getInterface("5756ccc7d407b0ab393c8415492b0291", 2) != null)
                    return (boolean) ASMUtils.getInterface("5756ccc7d407b0ab393c8415492b0291", 2).accessFunc(2, new Object[]{task, new Integer(index)}, this);

                return false;
            }
        }, new BusinessRequestEntity[]{entity});
        return resultModel;
    }

    /**
     * Copies one destination into a new HotelCityDataModel and wraps it. The isOversea flag alone
     * decides countryEnum.
     */
    private HotelModelForCityList createCityListItem(PopularDestination destination, boolean isOversea) {
        if (ASMUtils.getInterface("ebae624b8601f4ffacc54c49d6e8bab1", 4) != null)
            return (HotelModelForCityList) ASMUtils.getInterface("ebae624b8601f4ffacc54c49d6e8bab1", 4).accessFunc(
                    4, new Object[]{destination, new Byte(isOversea ? (byte) 1 : (byte) 0)}, this);

        HotelCityDataModel model = new HotelCityDataModel();
        model.cityID = destination.cityID;
        model.provinceId = destination.provinceID;
        model.districtID = destination.districtID;
        model.cityName = destination.destCnName;
        model.cityNameEn = destination.destEnName;
        model.countryEnum = isOversea ? CityModel.CountryEnum.Global : CityModel.CountryEnum.Domestic;
        model.priceRange = destination.priceRange;
        model.priceSlider = destination.priceSlider;
        model.cityNamePY = destination.destPinyin;
        model.countryID = destination.countryID;
        // discountWeight arrives as text. For example, "3" gives 3, while a null or non-numeric
        // value throws, is printed, is caught, and leaves discountWeightFlag at the model's
        // default.
        try {
            model.discountWeightFlag = Integer.parseInt(destination.discountWeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only isHot equal to 1 counts as hot; 0, 2 or any other value gives false.
        model.isHot = destination.isHot == 1 ? true : false;
        model.hotCityRecommendTip = destination.tips;
        model.jianPin = destination.destJianpin;
        // String.valueOf converts the coordinates into text for the model's string fields.
        model.latitude = String.valueOf(destination.destlat);
        model.longitude = String.valueOf(destination.destlon);
        model.showName = destination.showName;
        model.timeZone = destination.timeZone;
        // Called after every field is set, so whatever it derives sees the final values.
        model.updateSelf();

        HotelModelForCityList cityItem = new HotelModelForCityList();
        // Every item built here carries fromTag 2, whichever callback requested it.
        cityItem.fromTag = 2;
        cityItem.cityModel = model;
        return cityItem;
    }

}
