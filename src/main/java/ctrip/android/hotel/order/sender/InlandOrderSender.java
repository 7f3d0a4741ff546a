package ctrip.android.hotel.order.sender;

import org.json.JSONException;
import org.json.JSONObject;

import ctrip.android.hotel.model.HotelPaymentInfoSearchRequest;
import ctrip.android.hotel.model.HotelPaymentInfoSearchResponse;
import ctrip.android.hotel.order.bean.HotelOrderCacheBean;
import ctrip.android.hotel.order.bean.HotelOrderResultCacheBean;
import ctrip.android.hotel.sender.hotel.HotelSender;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.android.hotel.sender.order.HotelOrderExtendSender;
import ctrip.android.hotel.sender.order.HotelOrderSender;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponItemViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.sender.SenderResultModel;

/**
 * Requests of the order pages of order/ (the extend page and its coupon and invoice pages, and
 * the pay of a filled order): the check of a picked coupon, the new price with the coupon, the
 * invoice's delivery fee, and the pay information of a created order. They go through the
 * senders of sender/order.
 */
public class InlandOrderSender extends HotelSender {
    private static InlandOrderSender instance;

    public static InlandOrderSender getInstance() {
        if (instance == null) {
            instance = new InlandOrderSender();
        }
        return instance;
    }

    /** checks the coupon picked (or typed) on the coupon page; the result goes into the order */
    public SenderResultModel sendCouponSelect(BaseHotelOrderCacheBean cacheBean, HotelCouponItemViewModel couponItem) {
        return HotelOrderSender.getInstance().sendCouponValidCheck(cacheBean, couponItem);
    }

    /**
     * The order priced again with the coupon now in it: an extended stay checks its rooms again;
     * another order checks its selected coupon.
     */
    public SenderResultModel sendCouponUse(BaseHotelOrderCacheBean cacheBean) {
        if (cacheBean instanceof HotelOrderExtendCacheBean) {
            return HotelOrderExtendSender.getInstance().sendRoomBookingCheck((HotelOrderExtendCacheBean) cacheBean);
        }
        return HotelOrderSender.getInstance().sendCouponValidCheck(cacheBean, cacheBean.couponsViewModel.selectCouponItem);
    }

    /** the invoice confirmed on the invoice page: its delivery fee for the order */
    public SenderResultModel sendSaveInvoice(BaseHotelOrderCacheBean cacheBean) {
        return HotelOrderSender.getInstance().sendInvoiceDeliveryFeeMerge(cacheBean);
    }

    /**
     * The pay information of the created order (HotelPayUtil on the order fill page): the pay
     * JSON goes into payInfoModel; a refusal of the server leaves its message in warningMsg.
     */
    public SenderResultModel sendPayInfoRequest(final HotelOrderCacheBean cacheBean) {
        return sendPayInfoRequest(cacheBean.orderResultViewModel.orderID, (payInfoModel, warningMsg) -> {
            cacheBean.payInfoModel = payInfoModel;
            cacheBean.warningMsg = warningMsg;
        });
    }

    /**
     * The pay information of the order on the order result page (HotelPayUtil), as
     * sendPayInfoRequest for the fill page: pay JSON in payInfoModel, a refusal in warningMsg.
     */
    public SenderResultModel sendPayInfoRequest(final HotelOrderResultCacheBean cacheBean) {
        return sendPayInfoRequest(cacheBean.resultViewModel.orderID, (payInfoModel, warningMsg) -> {
            cacheBean.payInfoModel = payInfoModel;
            cacheBean.warningMsg = warningMsg;
        });
    }

    /** where a pay information answer goes: the pay JSON, or "" and the server's refusal */
    private interface PayInfoTarget {
        void set(String payInfoModel, String warningMsg);
    }

    private SenderResultModel sendPayInfoRequest(final long orderId, final PayInfoTarget target) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendPayInfoRequest");
        if (resultModel.isCanSender()) {
            HotelPaymentInfoSearchRequest request = new HotelPaymentInfoSearchRequest();
            request.orderId = orderId;
            request.payMode = 1;
            request.hotelUserInfo.flag = HotelOrderBusinessSender.getHotelUserInfoModel().flag;

            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(request);

            senderService(resultModel, (thisSender -> {
                HotelPaymentInfoSearchResponse response = (HotelPaymentInfoSearchResponse) thisSender.responseBean;
                if (response == null) {
                    target.set("", "");
                } else if (response.result != 0) {
                    target.set("", response.resultMessage);
                } else {
                    target.set(payInfoJson(response, orderId), "");
                }
                return true;
            }), requestEntity);
        }
        return resultModel;
    }

    /** the pay JSON of a paying order that the pay page takes, from the server's pay information */
    static String payInfoJson(HotelPaymentInfoSearchResponse response, long orderId) {
        JSONObject payJson = new JSONObject();
        try {
            payJson.put("oid", response.orderId != 0 ? response.orderId : orderId);
            payJson.put("requestid", response.payRequestId);
            payJson.put("extno", response.externalNo);
            payJson.put("paytype", 17);
            payJson.put("payee", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payJson.toString();
    }
}
