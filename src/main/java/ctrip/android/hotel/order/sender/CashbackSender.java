/*
 * Builds the order detail screens' service requests on top of HotelSender. Each request method
 * obtains a SenderResultModel from checkValueAndGetSenderResul, fills a request bean, wraps it in
 * a BusinessRequestEntity and hands it to senderService with a lambda that reads
 * thisSender.responseBean. The order detail search, alone or paired with a reminder, runs
 * pushDataToCacheBeanFromResponse, which rebuilds the HotelOrderDetailCacheBean's view models and
 * price detail. Most other calls read ids, dates and vendor data from that cache bean, so a detail
 * search has to have filled it first. Answers land in the cache bean or in caller-supplied lists.
 */
package ctrip.android.hotel.order.sender;

import ctrip.android.hotel.contract.model.HotelVendorMemberInformation;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import android.net.Uri;
import android.os.Build;

import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.model.HotelContinuePaymentInfoSearchRequest;
import ctrip.android.hotel.model.HotelContinuePaymentInfoSearchResponse;
import ctrip.android.hotel.model.HotelInfoCorrectRequest;
import ctrip.android.hotel.model.HotelPaymentInfoSearchResponse;
import ctrip.android.hotel.model.HotelInfoCorrectResponse;
import ctrip.android.hotel.model.model.HotelInfoCorrectOptionItem;
import ctrip.android.hotel.model.model.HotelInfoCorrectOptionItemModel;
import ctrip.android.hotel.model.model.HotelOrderPostStepsModel;
import ctrip.android.hotel.contract.model.HotelOrderPostSteps;
import ctrip.android.hotel.model.HotelInfoCorrectSubmitRequest;
import ctrip.android.hotel.model.HotelOrderActionRequest;
import ctrip.android.hotel.contract.HotelOrderAndUIDCheckRequest;
import ctrip.android.hotel.contract.HotelOrderAndUIDCheckResponse;
import ctrip.android.hotel.contract.HotelOrderCancelRequest;
import ctrip.android.hotel.contract.HotelOrderDetailSearchRequest;
import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.HotelOrderPostStepSearchRequest;
import ctrip.android.hotel.contract.HotelOrderPostStepSearchResponse;
import ctrip.android.hotel.contract.HotelOrderStatusDetailRequest;
import ctrip.android.hotel.model.HotelOrderStatusDetailResponse;
import ctrip.android.hotel.model.HotelPaymentInfoSearchRequest;
import ctrip.android.hotel.model.HotelRebateSubmitRequest;
import ctrip.android.hotel.model.HotelRoomInfoRequest;
import ctrip.android.hotel.model.IntelligentLockKeyRequest;
import ctrip.android.hotel.model.IntelligentLockKeyResponse;
import ctrip.android.hotel.model.InvoiceAddRequest;
import ctrip.android.hotel.contract.InvoiceAddResponse;
import ctrip.android.hotel.model.OutlandHotelOrderInfoLoadRequest;
import ctrip.android.hotel.model.OutlandHotelOrderInfoLoadResponse;
import ctrip.android.hotel.model.RecommendProductForBUSearchRequest;
import ctrip.android.hotel.model.ReminderOrderRequest;
import ctrip.android.hotel.model.SubmitInvoiceAddRequest;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.model.model.HotelCategoryPriceBaseInformation;
import ctrip.android.hotel.model.model.HotelOrderInvoiceRefModel;
import ctrip.android.hotel.contract.model.HotelOrderStatusInformation;
import ctrip.android.hotel.contract.model.HotelPositionInformation;
import ctrip.android.hotel.model.model.HotelTinyPriceModel;
import ctrip.android.hotel.contract.model.OperateStatusBar;
import ctrip.android.hotel.model.model.OrderOptionalModel;
import ctrip.android.hotel.model.model.ValidationInfomationModel;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.sender.hotel.HotelSender;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.order.bean.viewmodel.HotelPriceDetailViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import ctrip.android.hotel.common.HotelOrderDetailUtil;
import ctrip.android.hotel.common.OrderDetailDefinition;
import ctrip.android.hotel.framework.session.Session;
import com.alibaba.fastjson.JSON;
import ctrip.android.hotel.contract.model.HotelDailyTinyPrice;
import ctrip.android.hotel.order.bean.viewmodel.HotelDailyPriceInfoViewModel;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ctrip.android.hotel.sender.order.OrderBusinessUtil;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;

/**
 * Requests of the order detail pages of the order screens (order, cancel, reminder, cashback,
 * payment, status, invoice delivery, corrections, recommendations), each filling the order's page
 * data from the answer.
 */
public class CashbackSender extends HotelSender {
    /**
     * Null until the first getInstance call, then reused for every later one.
     */
    private static CashbackSender instance;

    /**
     * Lazily creates the single shared sender; the constructor is private, so this is the only way
     * to get one.
     */
    public static CashbackSender getInstance() {
        if (instance == null) {
            instance = new CashbackSender();
        }
        return instance;
    }

    private CashbackSender() {

    }

    /**
     * @param validationInfomationModel 验证码相关信息
     */
    public SenderResultModel sendOrderDetailSearch(HotelOrderDetailCacheBean cacheBean, long orderId
            , ValidationInfomationModel validationInfomationModel) {
        String orderIdStr = String.valueOf(orderId);
        // The check lambda has an empty body, so this method adds no validation of its own; the
        // string is the method's own name.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(() -> {

        }, "sendOrderDetailSearch");

        // When isCanSender is false, no request is built or sent and the result model comes back
        // as checkValueAndGetSenderResul returned it; the same gate guards most methods below.
        if (senderResultModel.isCanSender()) {
            HotelOrderDetailSearchRequest requestBean = new HotelOrderDetailSearchRequest();
            // The id comes from the argument, not the cache bean, so this search can load an order
            // the cache bean has not held yet.
            requestBean.orderId = orderId;
            // Validation fields are copied only when a model is given; otherwise the request keeps
            // its default validation model.
            if (validationInfomationModel != null) {
                requestBean.validationInfo.verCode = validationInfomationModel.verCode;
                requestBean.validationInfo.entryTime = validationInfomationModel.entryTime;
                requestBean.validationInfo.token = validationInfomationModel.token;
            }
            // Every detail search in this class sends flag 0, including the one paired with the
            // reminder.
            requestBean.flag = 0;

            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(requestBean);
            // The callback casts the answer to HotelOrderDetailSearchResponse and maps it before
            // anything else; the mapping reads its fields directly, so it expects a detail
            // response to be present.
            senderService(senderResultModel, (thisSender) -> {
                pushDataToCacheBeanFromResponse((HotelOrderDetailSearchResponse) thisSender.responseBean, cacheBean);
                // After the mapping, a fastjson tree of the full response is also stored in the
                // session under HOTEL_ORDER_DETAIL_RESPONSE; the reminder path does not do this.
                Session.getSessionInstance().putAttribute(OrderDetailDefinition.HOTEL_ORDER_DETAIL_RESPONSE, JSON.toJSON(thisSender.responseBean));
                return true;
            }, requestEntity);
        }
        return senderResultModel;
    }

    /**
     * Detail search without validation data: it delegates with a null model, so no verCode,
     * entryTime or token is copied.
     */
    public SenderResultModel sendOrderDetailSearch(HotelOrderDetailCacheBean cacheBean, long orderId) {
        return sendOrderDetailSearch(cacheBean, orderId, null);
    }

    /**
     * Maps one order detail response onto the cache bean. hotelStatus 1, 2 and 3 select Normal,
     * Overseas and Wise. Any other value falls back to NormalHotel.
     */
    final void pushDataToCacheBeanFromResponse(HotelOrderDetailSearchResponse responseModel, HotelOrderDetailCacheBean cacheBean) {
        switch (responseModel.hotelStatus) {
            case 1:
                cacheBean.hotelDataType = HotelDataType.NormalHotel;
                break;
            case 2:
                cacheBean.hotelDataType = HotelDataType.OverseasHotel;
                break;
            case 3:
                cacheBean.hotelDataType = HotelDataType.WiseHotel;
                break;
            default:
                cacheBean.hotelDataType = HotelDataType.NormalHotel;
                break;
        }
        // Example: hotelStatus 3 with maskedHotelId 88 and hotelId 99 gives WiseHotel with
        // WiseExpose; hotelStatus 0 gives NormalHotel and leaves the sub type untouched.
        if (cacheBean.hotelDataType == HotelDataType.WiseHotel) {
            // Only a Wise hotel gets a sub type. Equal masked and real ids give WiseNoExpose,
            // different ids give WiseExpose. For other hotel types wiseHotelSubDataType keeps
            // whatever value it had before.
            if (responseModel.maskedHotelId == responseModel.hotelId) {
                cacheBean.wiseHotelSubDataType = HotelConstant.WiseHotelSubDataType.WiseNoExpose;
            } else {
                cacheBean.wiseHotelSubDataType = HotelConstant.WiseHotelSubDataType.WiseExpose;
            }
        }
        // The base info object is taken over as the response holds it, not rebuilt field by field.
        cacheBean.hotelBaseInfoModel = responseModel.hotelBaseInfo;
        cacheBean.roomModel.setInfoByResponse(responseModel);
        // Each view model is cleaned and then refilled, so values from an earlier response are not
        // mixed in. roomModel is refilled without a clean call.
        cacheBean.orderInfoViewModel.clean();
        cacheBean.orderInfoViewModel.setInfoByResponse(responseModel);
        cacheBean.orderStateViewModel.clean();
        cacheBean.orderStateViewModel.setInfoByResponse(responseModel);
        cacheBean.otherInfoViewModel.clean();
        cacheBean.otherInfoViewModel.setInfoByResponse(responseModel);
        cacheBean.orderVendorMemberViewModel.clean();
        cacheBean.orderVendorMemberViewModel.setInfoByResponse(responseModel);
        // Must run after orderInfoViewModel is refilled above, because handlePriceDetail reads its
        // insurance and coupon models. Moving it earlier would price the order from the previous
        // response's data.
        handlePriceDetail(cacheBean, responseModel);

        // Only 101 and 103 change orderDetailStatus, and only 101 stores resultMessage as
        // warningMsg. Any other result leaves the previous status on the cache bean.
        switch (responseModel.result) {
            // Example: result 101 with a message sets MisMatch and copies that message into
            // warningMsg; result 103 sets NoLogin and keeps the old warningMsg.
            case 101:
                cacheBean.orderDetailStatus = HotelOrderDetailCacheBean.HotelOrderDetailStatus.MisMatch;
                cacheBean.warningMsg = responseModel.resultMessage;
                break;
            case 103:
                cacheBean.orderDetailStatus = HotelOrderDetailCacheBean.HotelOrderDetailStatus.NoLogin;
                break;
            default:
                break;
        }

        // The fields from here on are copied on every call, whatever result code came back, unlike
        // orderDetailStatus above.
        cacheBean.payEType = responseModel.payType;
        // String.valueOf always yields a non-null string for externalNo.
        cacheBean.externalNo = String.valueOf(responseModel.externalID);
        cacheBean.canAddInvoice = responseModel.canAddInvoice;
        cacheBean.caseValue = responseModel.caseValue;
        // Tests one bit of the response flag. For example, flag 0x00200001 makes
        // isInfoCorrectVisible true and 0x00000001 makes it false; other bits are ignored.
        cacheBean.isInfoCorrectVisible = ((0x00200000 == (responseModel.flag & 0x00200000)) ? true : false);
        // shareUrl is kept as the H5 order detail address for this order.
        cacheBean.h5UrlOrderDetail = responseModel.shareUrl;
        // payContext holds the remark that HotelOrderDetailUtil.getRemark returns for key 14 of
        // orderMessageList; sendContinuePaymentCheck later hands it to the continue-payment model.
        cacheBean.payContext = HotelOrderDetailUtil.getRemark(responseModel.orderMessageList, 14);
    }

    /**
     * The daily prices of the order in one currency: the local one when two prices show, RMB
     * otherwise. Entries of another currency are dropped.
     */
    private static ArrayList<HotelDailyPriceInfoViewModel> getDailyPriceInfo(ArrayList<HotelDailyTinyPrice> dailyPriceList, boolean isLocalCurrency) {
        // A fresh list each call; kept entries keep the input order.
        ArrayList<HotelDailyPriceInfoViewModel> result = new ArrayList<>();
        // dailyPriceList is iterated directly, so it must not be null; an empty list gives an
        // empty result.
        for (HotelDailyTinyPrice dailyPrice : dailyPriceList) {
            // Example: with isLocalCurrency true and entries [RMB 500, null, Local 80], only the
            // Local 80 entry is kept; with false, only RMB 500.
            if (dailyPrice == null
                    || dailyPrice.priceType != (isLocalCurrency ? BasicCurrencyTypeEnum.Local : BasicCurrencyTypeEnum.RMB)) {
                continue;
            }
            // Only currency, amount, check-in date and breakfast remark are carried over.
            HotelDailyPriceInfoViewModel viewModel = new HotelDailyPriceInfoViewModel();
            viewModel.currency = dailyPrice.currency;
            viewModel.amount = dailyPrice.price;
            viewModel.checkInDate = dailyPrice.checkInDate;
            viewModel.breakfastRemark = dailyPrice.breakfastRemark;
            result.add(viewModel);
        }
        return result;
    }

    /**
     * Builds the price model only through the initial* helpers, without the per-currency
     * assignments that setPriceDetail makes. The pre-pay amount is initialised after the model is
     * attached to the cache bean.
     */
    private void handlePriceDetail(HotelOrderDetailCacheBean cacheBean, HotelOrderDetailSearchResponse responseModel) {
        // A new model each call, so no amount from an earlier response is carried into this one.
        HotelPriceDetailViewModel priceDetailViewModel = new HotelPriceDetailViewModel();

        // Runs first, before any initial* step and before isNeedShowTwoPrice is read below; its
        // return value is not kept.
        priceDetailViewModel.isShowPriceDetail();
        // orderTotalPriceList gives the total and chargeTotalList the room and tax fees.
        priceDetailViewModel.initialTotalAmount(responseModel.orderTotalPriceList);
        priceDetailViewModel.initialRoomAndTaxFee(responseModel.chargeTotalList);
        // The daily list is filtered by the model's isNeedShowTwoPrice as it stands at this point.
        priceDetailViewModel.dailyPriceList = getDailyPriceInfo(responseModel.roomDailyPriceList, priceDetailViewModel.isNeedShowTwoPrice);
        // Optional add-ons and the invoice delivery fee come from orderOptionals and invoice.
        priceDetailViewModel.initialAdditionFee(responseModel.orderOptionals);
        priceDetailViewModel.initalInvoiceDeliverFee(responseModel.invoice);
        priceDetailViewModel.initialInsuarance(cacheBean.orderInfoViewModel);

        // Without a coupon activity, couponViewModel keeps the value a new
        // HotelPriceDetailViewModel starts with.
        if (cacheBean.orderInfoViewModel.couponTicketModel.hasCouponActivity) {
            priceDetailViewModel.couponViewModel = cacheBean.orderInfoViewModel.couponTicketModel.changeModel();
        }

        // chargeTotalList feeds both the room and tax fees above and the guarantee amount here.
        priceDetailViewModel.initialGruanteeAmount(responseModel.chargeTotalList);
        priceDetailViewModel.taxRemark = responseModel.taxRemark;
        priceDetailViewModel.roomQuantity = responseModel.quantity;

        cacheBean.priceDetailViewModel = priceDetailViewModel;
        // initialPrePayAmount runs on the model cacheBean already holds, so anything it sets is
        // visible there at once.
        priceDetailViewModel.initialPrePayAmount(responseModel);
    }


    /**
     * 发送取消订单请求
     *
     * @param cacheBean 前置(序列化)数据
     * @return 发送结果
     */
    public SenderResultModel sendCancelOrder(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel senderResult = checkValueAndGetSenderResul(() -> {

        }, "sendCancelOrder");
        if (senderResult.isCanSender()) {
            HotelOrderCancelRequest request = new HotelOrderCancelRequest();
            // serviceVersion is fixed at 1 for every cancel sent from here.
            request.serviceVersion = 1;
            // The order id comes from orderInfoViewModel, so a detail search must have filled
            // cacheBean first.
            request.orderId = cacheBean.orderInfoViewModel.orderID;


            // A refund item is sent only when the user has selected one; otherwise refundItemID
            // keeps its default.
            if (cacheBean.orderInfoViewModel.hotelOrderCancelViewModel.selectRefundModel != null) {
                request.refundItemID = cacheBean.orderInfoViewModel.hotelOrderCancelViewModel.selectRefundModel.itemID;
            }

            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);

            // The callback ignores the answer, so the cache bean still shows the order as it was
            // before the cancel until a new detail search runs.
            senderService(senderResult, (thisSender -> {
                return true;
            }), entity);

        }

        return senderResult;
    }

    /**
     * 点击催单
     */
    public SenderResultModel sendReminderOrder(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(() -> {

        }, "sendReminderOrder");
        if (senderResultModel.isCanSender()) {

            BusinessRequestEntity reminderRequestEntity = BusinessRequestEntity.getInstance();
            ReminderOrderRequest reminderRequestBean = new ReminderOrderRequest();
            // Both requests carry the same order id from orderInfoViewModel.
            reminderRequestBean.orderID = cacheBean.orderInfoViewModel.orderID;
            reminderRequestEntity.setRequestBean(reminderRequestBean);


            BusinessRequestEntity detailRequestEntity = BusinessRequestEntity.getInstance();

            HotelOrderDetailSearchRequest requestBean = new HotelOrderDetailSearchRequest();
            requestBean.orderId = cacheBean.orderInfoViewModel.orderID;
            // No validation data is attached, unlike the three-argument detail search.
            requestBean.flag = 0;
            detailRequestEntity.setRequestBean(requestBean);
            // The reminder and a fresh detail search go out in one call, reminder first. The
            // callback refreshes the cache bean from the detail response, so the page reflects the
            // order after the reminder.
            senderService(senderResultModel, (thisSender) -> {
                // The cast expects responseBean to be the detail search's answer, not the
                // reminder's; the session copy made by sendOrderDetailSearch is not refreshed
                // here.
                pushDataToCacheBeanFromResponse((HotelOrderDetailSearchResponse) thisSender.responseBean, cacheBean);
                return true;
            }, reminderRequestEntity, detailRequestEntity);
        }
        return senderResultModel;
    }

    /**
     * Sends a HotelOrderActionRequest for the cached order; actionType 1 is the only action value
     * this class uses.
     */
    public SenderResultModel buildDeleteSender(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "buildDeleteSender");
        if (resultModel.isCanSender()) {
            HotelOrderActionRequest requestBean = new HotelOrderActionRequest();
            requestBean.orderID = cacheBean.orderInfoViewModel.orderID;
            requestBean.actionType = 1;// 删除订单

            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(requestBean);

            // The answer is not read, so the cache bean keeps the deleted order's data.
            senderService(resultModel, (thisSender) -> {
                return true;
            }, requestEntity);
        }
        return resultModel;
    }

    /**
     * Asks for recommended products around the cached order, using its city, stay dates, hotel and
     * city names and map coordinates.
     */
    public SenderResultModel sendRecommendProductRequest(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendRecommendProductRequest");

        if (resultModel.isCanSender()) {

            RecommendProductForBUSearchRequest requestBean = new RecommendProductForBUSearchRequest();

            // Only cityID and the two dates are set on searchSettingModel; its other settings keep
            // their defaults.
            requestBean.searchSettingModel.cityID = cacheBean.orderInfoViewModel.cityID;

            String checkInDate = cacheBean.orderInfoViewModel.checkInDate;
            String checkOutDate = cacheBean.orderInfoViewModel.checkOutDate;

            // When DateUtil reports the stored check-in date as earlier than today, both dates are
            // replaced with today and the next date. This keeps the recommendation search from
            // using a past stay.
            if (DateUtil.firstDateStrBeforeSecondDateStr(checkInDate, DateUtil.getCurrentDate(), 2)) {
                // Only the check-in is compared; when DateUtil does not report it as earlier, both
                // stored dates are sent unchanged.
                checkInDate = DateUtil.getCurrentDate();
                checkOutDate = DateUtil.getNextDate();
            }
            requestBean.searchSettingModel.checkInDate = checkInDate;
            requestBean.searchSettingModel.checkOutDate = checkOutDate;

            // hotelName and cityName travel as text alongside cityID and the coordinates.
            requestBean.hotelName = cacheBean.orderInfoViewModel.hotelName;
            requestBean.cityName = cacheBean.orderInfoViewModel.cityName;


            ArrayList<HotelPositionInformation> hotelPositionList = new ArrayList<>();
            // Only GD and GG coordinates are forwarded; null entries and other coordinate types
            // are dropped. If none match, an empty list is sent.
            for (BasicCoordinate coordinateModel : cacheBean.orderInfoViewModel.coordinateItemList) {
                if (coordinateModel != null) {
                    // Example: a list holding one GD, one null and one entry of another type
                    // yields a single GD position.
                    if (coordinateModel.coordinateEType == BasicCoordinateTypeEnum.GD || coordinateModel.coordinateEType == BasicCoordinateTypeEnum.GG) {
                        // Each kept coordinate is copied into a new HotelPositionInformation with
                        // type, latitude and longitude.
                        HotelPositionInformation positionInformationModel = new HotelPositionInformation();
                        positionInformationModel.coordinateEType = coordinateModel.coordinateEType;
                        positionInformationModel.latitude = coordinateModel.latitude;
                        positionInformationModel.longitude = coordinateModel.longitude;
                        hotelPositionList.add(positionInformationModel);
                    }
                }

            }
            requestBean.hotelPositionList = hotelPositionList;


            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(requestBean);

            // The callback does not read the answer or touch the cache bean.
            senderService(resultModel, (thisSender) -> {
                return true;
            }, requestEntity);
        }
        return resultModel;
    }

    /**
     * Submits a cashback request for the cached order; only the order id goes into
     * HotelRebateSubmitRequest.
     */
    public SenderResultModel sendApplyCashback(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendApplyCashback");
        if (resultModel.isCanSender()) {
            HotelRebateSubmitRequest requestModel = new HotelRebateSubmitRequest();
            requestModel.orderID = cacheBean.orderInfoViewModel.orderID;

            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(requestModel);

            // No response handling: the cache bean is left as it was.
            senderService(resultModel, (thisSender -> {
                return true;
            }), requestEntity);
        }
        return resultModel;
    }

    /**
     * Loads the payment data for the cached order and stores either formatted pay info or a
     * warning on the cache bean.
     */
    public SenderResultModel sendPayInfoRequest(final HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendPayInfoRequest");
        if (resultModel.isCanSender()) {
            // The id is read once into a local, and the callback formats the pay info with it
            // rather than reading cacheBean again.
            final long orderId = cacheBean.orderInfoViewModel.orderID;
            HotelPaymentInfoSearchRequest requestModel = new HotelPaymentInfoSearchRequest();
            requestModel.orderId = orderId;
            // payType 0, subPayType 0 and payMode 1 are fixed for every pay info search sent from
            // here.
            requestModel.payType = 0;
            requestModel.subPayType = 0;
            requestModel.payMode = 1;
            // The user-info flag comes from HotelOrderBusinessSender's current user info model, as
            // in sendContinuePaymentCheck.
            requestModel.hotelUserInfo.flag = HotelOrderBusinessSender.getHotelUserInfoModel().flag;

            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(requestModel);

            senderService(resultModel, (thisSender -> {
                HotelPaymentInfoSearchResponse response = (HotelPaymentInfoSearchResponse) thisSender.responseBean;
                // Both fields are reset before the checks, so afterwards at most one holds new
                // data: a nonzero result sets warningMsg, result 0 sets payInfoModel, and a null
                // response leaves both empty.
                cacheBean.payInfoModel = "";
                cacheBean.warningMsg = "";
                if (response != null) {
                    if (response.result != 0) {
                        cacheBean.warningMsg = response.resultMessage;
                    } else {
                        // payInfoJson builds payInfoModel's text from the answer and the captured
                        // order id.
                        cacheBean.payInfoModel = InlandOrderSender.payInfoJson(response, orderId);
                    }
                }
                return true;
            }), requestEntity);
        }
        return resultModel;
    }

    /**
     * Sends a continue-payment info search for the cached order with its id, vendor member data
     * and the user-info flag, and hands the answer to continuePaymentInfo.
     */
    public SenderResultModel sendContinuePaymentCheck(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendContinuePaymentCheck");
        if (resultModel.isCanSender()) {
            HotelContinuePaymentInfoSearchRequest requestModel = new HotelContinuePaymentInfoSearchRequest();
            requestModel.orderId = cacheBean.orderInfoViewModel.orderID;
            // Vendor member data comes from orderVendorMemberViewModel, which
            // pushDataToCacheBeanFromResponse fills. Load the order detail before calling this.
            bindVendorMemberInfoModel(requestModel.vendorMemberInfoModel, cacheBean);
            requestModel.hotelUserInfo.flag = HotelOrderBusinessSender.getHotelUserInfoModel().flag;

            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(requestModel);

            senderService(resultModel, (thisSender -> {
                HotelContinuePaymentInfoSearchResponse responseModel = (HotelContinuePaymentInfoSearchResponse) thisSender.responseBean;
                // A null response leaves the previous continue payment data in place.
                if (responseModel != null) {
                    // payContext from the last detail mapping goes along with the response; an
                    // unmapped cache bean passes whatever payContext held before.
                    cacheBean.continuePaymentInfo.pushContinuePaymentInfoModelData(responseModel, cacheBean.payContext);
                }

                return true;
            }), requestEntity);
        }
        return resultModel;
    }

    /**
     * Copies vendorCode, vendorMemberLevel and vendorMemberNo into the request's existing member
     * model in place; nothing is returned and the source view model is not changed.
     */
    private void bindVendorMemberInfoModel(HotelVendorMemberInformation vendorMemberInfoModel, HotelOrderDetailCacheBean cacheBean) {
        vendorMemberInfoModel.vendorCode = cacheBean.orderVendorMemberViewModel.vendorCode;
        vendorMemberInfoModel.vendorMemberLevel = cacheBean.orderVendorMemberViewModel.vendorMemberLevel;
        vendorMemberInfoModel.vendorMemberNo = cacheBean.orderVendorMemberViewModel.vendorMemberNo;
    }

    /**
     * Fetches status information and status bars for the given order id without using a cache
     * bean; results go into the two lists the caller passes in.
     */
    public SenderResultModel sendOrderStatus(long orderId, List<HotelOrderStatusInformation> statusInformationModels, List<OperateStatusBar> statusBarModels) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendOrderStatus");
        // Only the caller's order id is set on the request.
        HotelOrderStatusDetailRequest requestModel = new HotelOrderStatusDetailRequest();
        requestModel.orderID = orderId;

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(requestModel);

        // Both lists are cleared before the request, so a failed call leaves them empty rather
        // than holding an older order's status. Null lists are skipped here and in the callback.
        if (statusInformationModels != null)
            statusInformationModels.clear();
        if (statusBarModels != null)
            statusBarModels.clear();
        // Results are appended into the caller's lists in place; nothing is returned besides the
        // sender result.
        senderService(resultModel, (thisSender) -> {
            // Example: an answer with three status entries and a null bar list leaves
            // statusInformationModels with three items and statusBarModels empty.
            HotelOrderStatusDetailResponse response = (HotelOrderStatusDetailResponse) thisSender.responseBean;
            if (response != null) {
                if (statusInformationModels != null && response.orderStatusInfoList != null)
                    statusInformationModels.addAll(response.orderStatusInfoList);
                if (statusBarModels != null && response.operateStatusBarList != null)
                    statusBarModels.addAll(response.operateStatusBarList);


            }

            // The callback returns true whether or not the lists were filled.
            return true;
        }, requestEntity);

        return resultModel;
    }

    /**
     * Looks up the delivery steps of the order's invoice by its post number and lists them on the
     * cache bean.
     */
    public SenderResultModel sendInvoicePostStatusSearch(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendInvoicePostStatusSearch");
        HotelOrderPostStepSearchRequest requestModel = new HotelOrderPostStepSearchRequest();
        // The post number comes from the invoice model that the detail mapping filled.
        requestModel.postNo = cacheBean.orderInfoViewModel.invoiceModel.postNo;

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(requestModel);

        // The post step view model is updated only when a response object is present.
        senderService(resultModel, (thisSender) -> {
            HotelOrderPostStepSearchResponse response = (HotelOrderPostStepSearchResponse) thisSender.responseBean;
            // A null answer leaves invoicePostStatusDetailList as it was, not cleared.
            if (response != null) {
                // The post steps replace invoicePostStatusDetailList, which the invoice page reads.
                cacheBean.invoicePostStatusDetailList.clear();
                // postStatusDetailList is iterated without a null check, so a present response is
                // expected to carry a list, even an empty one; each step keeps only its time and
                // detail text.
                for (HotelOrderPostSteps postSteps : response.postStatusDetailList) {
                    HotelOrderPostStepsModel postStepsModel = new HotelOrderPostStepsModel();
                    postStepsModel.statusTime = postSteps.statusTime;
                    postStepsModel.statusDetail = postSteps.statusDetail;
                    cacheBean.invoicePostStatusDetailList.add(postStepsModel);
                }
            }

            return true;
        }, requestEntity);

        return resultModel;
    }

    /**
     * Loads the correction options for the cached hotel, sending the hotel id and a type of 1 or
     * 2.
     */
    public SenderResultModel buildInfoCorrectionSender(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "buildInfoCorrectionSender");
        HotelInfoCorrectRequest requestModel = new HotelInfoCorrectRequest();
        requestModel.hotelID = cacheBean.orderInfoViewModel.hotelID;
        requestModel.hotelType = 1;//国内
        // Only OverseasHotel switches the type to 2; Normal and Wise hotels are sent as 1.
        if (HotelDataType.OverseasHotel == cacheBean.hotelDataType) {
            requestModel.hotelType = 2;//国际
        }

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(requestModel);

        senderService(resultModel, (thisSender) -> {
            HotelInfoCorrectResponse response = (HotelInfoCorrectResponse) thisSender.responseBean;
            // A null answer keeps the previous options in mInfoCorrectItemList.
            if (response != null) {
                // mInfoCorrectItemList is the option list the correction dialog shows.
                cacheBean.mInfoCorrectItemList.clear();
                // The list is cleared first, so an empty option list from the server leaves the
                // dialog's list empty; each option keeps key, content and jumpUrl.
                for (HotelInfoCorrectOptionItem optionItem : response.hotelInfoCorrectOptionList) {
                    HotelInfoCorrectOptionItemModel optionItemModel = new HotelInfoCorrectOptionItemModel();
                    optionItemModel.key = optionItem.key;
                    optionItemModel.content = optionItem.content;
                    optionItemModel.jumpUrl = optionItem.jumpUrl;
                    cacheBean.mInfoCorrectItemList.add(optionItemModel);
                }
            }

            return true;
        }, requestEntity);

        return resultModel;
    }

    /**
     * Submits the user's correction text for the cached hotel, with the hotel's id and name and
     * the device model.
     */
    public SenderResultModel buildCorrectionSubmitSender(HotelOrderDetailCacheBean cacheBean, String msg) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "buildCorrectionSubmitSender");
        HotelInfoCorrectSubmitRequest requestModel = new HotelInfoCorrectSubmitRequest();
        requestModel.hotelID = cacheBean.orderInfoViewModel.hotelID;
        requestModel.hotelName = cacheBean.orderInfoViewModel.hotelName;
        // msg is sent as given; no trimming or empty check happens here.
        requestModel.correctContent = msg;
        // Build.MODEL is the device model name that the platform reports.
        String model = Build.MODEL;
        // machine stays unset when Build.MODEL is null or empty.
        if (!StringUtil.emptyOrNull(model)) {
            requestModel.machine = model;
        }

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(requestModel);

        // The answer is not read; the cache bean is left unchanged.
        senderService(resultModel, (thisSender) -> {
            return true;
        }, requestEntity);

        return resultModel;
    }
}
