/*
 * Builds and sends hotel order-result requests through the sender service inherited from
 * HotelSender: recommended products, rebate submit status and payment info, plus two calls handed
 * straight to other senders. Each sending method first calls checkValueAndGetSenderResul with a
 * check that always passes, and returns early when the result says it cannot send. Otherwise it
 * puts a request bean into BusinessRequestEntity and passes a SenderCallBack to senderService.
 * Callbacks write successful answers into the caller's cache bean. Both HotelOrderResultCacheBean
 * types share one private path per request and differ only in where the recommended list is
 * stored.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelPaymentInfoSearchRequest;
import ctrip.android.hotel.model.HotelPaymentInfoSearchResponse;
import ctrip.android.hotel.model.HotelRebateSubmitRequest;
import ctrip.android.hotel.model.RecommendProductForBUSearchRequest;
import ctrip.android.hotel.model.RecommendProductForBUSearchResponse;
import ctrip.android.hotel.contract.model.HotelPositionInformation;
import ctrip.android.hotel.sender.hotel.HotelSender;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderResultCacheBean;
import ctrip.business.BusinessRequestEntity;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.LoginSender;

import java.util.ArrayList;

public class HotelOrderResultSender extends HotelSender {

    /**
     * Single shared instance, created lazily by getInstance on its first call and returned
     * unchanged after that.
     */
    private static HotelOrderResultSender instance = null;

    private HotelOrderResultSender() {
    }

    /**
     * Creates the instance the first time it is called; every later call returns that same object.
     */
    public static HotelOrderResultSender getInstance() {
        if (instance == null) {
            instance = new HotelOrderResultSender();
        }
        return instance;
    }

    /**
     * Hands quick registration with the given email to LoginSender and returns its result
     * unchanged.
     */
    public SenderResultModel sendFastRegist(String email) {
        return LoginSender.getInstance().sendFastRegist(email);
    }


    /**
     * Hands the order-detail fetch to HotelOrderDetailSender, passing on detailCacheBean and
     * orderID, and returns its result.
     */
    public SenderResultModel sendGetHotelOrderDetail(HotelOrderDetailCacheBean detailCacheBean, long orderID) {
        return HotelOrderDetailSender.getInstance().sendGetOrderDetail(detailCacheBean, orderID);
    }

    /**
     * Copies the search fields from the viewmodel cache bean and passes a lambda that stores the
     * answer list back into that same bean's recommendProductList.
     */
    public SenderResultModel sendGetOtherRecommendProduct(final HotelOrderResultCacheBean cacheBean) {
        return sendGetOtherRecommendProduct(cacheBean.cityID, cacheBean.checkInDate, cacheBean.checkOutDate, cacheBean.hotelName,
                cacheBean.cityName, cacheBean.coordinateItemList, list -> cacheBean.recommendProductList = list);
    }

    /** where the recommended products of an answer go: the cache bean of the asking page */
    private interface RecommendProductTarget {
        void set(ArrayList<RecommendProductViewModel> recommendProductList);
    }

    /**
     * Shared request builder for both cache-bean overloads; only the target decides which bean
     * receives the product list.
     */
    private SenderResultModel sendGetOtherRecommendProduct(int cityID, String checkInDate, String checkOutDate, String hotelName,
                                                           String cityName, ArrayList<BasicCoordinate> coordinateItemList,
                                                           final RecommendProductTarget target) {
        // The check always passes, so whether sending goes ahead rests on
        // checkValueAndGetSenderResul alone, under the key "sendGetOtherRecommendProduct".
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {

            @Override
            public boolean checkValue(String errorMsgInfo, StringBuilder errorMsg) {
                return true;
            }
        }, "sendGetOtherRecommendProduct");
        // When sending is refused, the result is returned with no request built and the target
        // left untouched.
        if (!result.isCanSender()) {
            return result;
        }

        RecommendProductForBUSearchRequest request = new RecommendProductForBUSearchRequest();

        request.searchSettingModel.cityID = cityID;
        // identical check-in and check-out dates fall back to today and tomorrow
        // If either date is empty or null, both are sent exactly as cached, with no fallback.
        if (!StringUtil.emptyOrNull(checkInDate) && !StringUtil.emptyOrNull(checkOutDate) && checkInDate.equals(checkOutDate)) {
            checkInDate = DateUtil.getCurrentDate();
            checkOutDate = DateUtil.getNextDate();
        }
        request.searchSettingModel.checkInDate = checkInDate;
        request.searchSettingModel.checkOutDate = checkOutDate;

        request.hotelName = hotelName;
        request.cityName = cityName;
        // Only positions of coordinate type GD or GG are sent, and null entries and other types
        // are dropped; a list holding GD, null and another type yields one position. The list
        // itself is iterated directly, so coordinateItemList must not be null.
        ArrayList<HotelPositionInformation> hPList = new ArrayList<HotelPositionInformation>();
        for (BasicCoordinate coordinateModel : coordinateItemList) {
            if (coordinateModel == null) {
                continue;
            }
            if (coordinateModel.coordinateEType == BasicCoordinateTypeEnum.GD || coordinateModel.coordinateEType == BasicCoordinateTypeEnum.GG) {
                // Each kept coordinate is copied field by field into a new
                // HotelPositionInformation, so the request does not share objects with the cached
                // list.
                HotelPositionInformation hpiModel = new HotelPositionInformation();
                hpiModel.coordinateEType = coordinateModel.coordinateEType;
                hpiModel.latitude = coordinateModel.latitude;
                hpiModel.longitude = coordinateModel.longitude;

                hPList.add(hpiModel);
            }
        }
        request.hotelPositionList = hPList;
        // The request bean is set on the entity from BusinessRequestEntity.getInstance before
        // senderService is called with that entity.
        BusinessRequestEntity businessEntity = BusinessRequestEntity.getInstance();
        businessEntity.setRequestBean(request);
        senderService(result, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int index) {
                // Casts the response bean at this task's index and hands the list that
                // HotelOrderBusinessSender builds from it to the target; returning true marks
                // success.
                RecommendProductForBUSearchResponse recommendProductResponse = (RecommendProductForBUSearchResponse) senderTask.getResponseEntityArr()[index].getResponseBean();
                target.set(HotelOrderBusinessSender.getRecommendProductList(recommendProductResponse));
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int index) {
                // On failure nothing is written to the target and false is returned.
                return false;
            }
        }, businessEntity);
        return result;
    }

    /**
     * Reads the order ID from the bean's resultViewModel, which must be non-null, and sends the
     * rebate request for it.
     */
    public SenderResultModel sendGetRebateSubmitStatus(final HotelOrderResultCacheBean cacheBean) {
        return sendGetRebateSubmitStatus(cacheBean.resultViewModel.orderID);
    }

    private SenderResultModel sendGetRebateSubmitStatus(long orderID) {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {

            @Override
            public boolean checkValue(String errorMsgInfo, StringBuilder errorMsg) {
                return true;
            }
        }, "sendGetRebateSubmitStatus");
        if (!result.isCanSender()) {
            return result;
        }
        // The rebate request carries only the order ID.
        HotelRebateSubmitRequest request = new HotelRebateSubmitRequest();
        request.orderID = orderID;
        BusinessRequestEntity businessEntity = BusinessRequestEntity.getInstance();
        businessEntity.setRequestBean(request);
        senderService(result, new SenderCallBack() {
            // Success returns true without reading the response, so this request stores nothing in
            // any cache bean.
            @Override
            public boolean senderSuccess(SenderTask senderTask, int index) {
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int index) {
                return false;
            }
        }, businessEntity);
        return result;
    }

    /**
     * Requests payment info for the order held in cacheBean; on a good answer it stores the
     * converted pay model in that bean.
     */
    public SenderResultModel sendGetHotelPaymentInfo(final HotelOrderResultCacheBean cacheBean) {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {

            @Override
            public boolean checkValue(String errorMsgInfo, StringBuilder errorMsg) {
                return true;
            }
        }, "sendGetHotelPaymentInfo");
        if (!result.isCanSender()) {
            return result;
        }
        HotelPaymentInfoSearchRequest request = new HotelPaymentInfoSearchRequest();
        request.orderId = cacheBean.resultViewModel.orderID;
        // Fixed pay settings are sent with every payment-info request, and the user info comes
        // from HotelOrderBusinessSender.
        request.payType = 0;
        request.subPayType = 0;
        request.payMode = 1;
        request.hotelUserInfo = HotelOrderBusinessSender.getHotelUserInfoModel();
        BusinessRequestEntity businessEntity = BusinessRequestEntity.getInstance();
        businessEntity.setRequestBean(request);
        senderService(result, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int index) {
                HotelPaymentInfoSearchResponse payResponse = (HotelPaymentInfoSearchResponse) senderTask.getResponseEntityArr()[index].getResponseBean();
                // Only a result of 200 counts as success and fills payInfoModel from the response
                // plus the bean's hotel type and name. Any other code stores resultMessage in
                // warningMsg and returns false, so an answer of 500 leaves payInfoModel as it was.
                if (payResponse.result == 200) {
                    cacheBean.payInfoModel = HotelOrderBusinessSender.toPayOrderInfoModel(payResponse, cacheBean.hotelType,
                            cacheBean.hotelName);
                    return true;
                } else {
                    cacheBean.warningMsg = payResponse.resultMessage;
                }
                return false;
            }


            @Override
            public boolean senderFail(SenderTask senderTask, int index) {
                // A failed send leaves both payInfoModel and warningMsg untouched.
                return false;
            }
        }, businessEntity);
        return result;
    }

    /**
     * The recommended products of the order result page of order/ (its order.bean cache bean),
     * asked as sendGetOtherRecommendProduct asks them for the viewmodel bean.
     */
    public SenderResultModel sendGetOtherRecommendProduct(final ctrip.android.hotel.order.bean.HotelOrderResultCacheBean cacheBean) {
        // Follows the same path as the viewmodel overload, but the lambda writes into this
        // order.bean cache bean's recommendProductList.
        return sendGetOtherRecommendProduct(cacheBean.cityID, cacheBean.checkInDate, cacheBean.checkOutDate, cacheBean.hotelName,
                cacheBean.cityName, cacheBean.coordinateItemList, list -> cacheBean.recommendProductList = list);
    }

    /** The cashback of the order result page of order/ (its order.bean cache bean), as sendGetRebateSubmitStatus. */
    public SenderResultModel sendGetRebateSubmitStatus(final ctrip.android.hotel.order.bean.HotelOrderResultCacheBean cacheBean) {
        // Takes the order ID from this bean's resultViewModel, which must be non-null, and uses
        // the shared rebate request.
        return sendGetRebateSubmitStatus(cacheBean.resultViewModel.orderID);
    }
}
