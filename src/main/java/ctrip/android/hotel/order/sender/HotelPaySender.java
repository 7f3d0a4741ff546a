package ctrip.android.hotel.order.sender;

import java.util.ArrayList;

import ctrip.android.hotel.model.HotelPaymentInfoSearchRequest;
import ctrip.android.hotel.model.HotelPaymentInfoSearchResponse;
import ctrip.android.hotel.model.model.HotelTinyPrice;
import ctrip.android.hotel.order.bean.viewmodel.HotelPaymentInfoViewModel;
import ctrip.android.hotel.sender.hotel.HotelSender;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.sender.SenderResultModel;

/**
 * Requests of the order pages (order/) before the pay page opens on an existing order: the
 * payment of the order (to pay or guarantee it), and the payment of its room charge in advance
 * (a pay-at-hotel order paid now). Both fill the given payment info for HotelPayUtil.
 */
public class HotelPaySender extends HotelSender {
    private static HotelPaySender instance;

    /** prepaying the room charge of a pay-at-hotel order (the sub pay type of "cash to prepay") */
    private static final int SUB_PAY_TYPE_ROOM_CHARGE = 3;

    public static HotelPaySender getInstance() {
        if (instance == null) {
            instance = new HotelPaySender();
        }
        return instance;
    }

    /** the payment of the order, filled into paymentInfo */
    public SenderResultModel getPaymentInfo(long orderId, HotelPaymentInfoViewModel paymentInfo) {
        return sendPaymentInfoSearch(orderId, 0, 0, paymentInfo, "getPaymentInfo");
    }

    /** the payment of the order's room charge, paid now instead of at the hotel */
    public SenderResultModel sendPayRoomCharge(long orderId, HotelPaymentInfoViewModel paymentInfo) {
        return sendPaymentInfoSearch(orderId, 1, SUB_PAY_TYPE_ROOM_CHARGE, paymentInfo, "sendPayRoomCharge");
    }

    private SenderResultModel sendPaymentInfoSearch(final long orderId, int payType, int subPayType,
                                                    final HotelPaymentInfoViewModel paymentInfo, String token) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, token);
        if (resultModel.isCanSender()) {
            HotelPaymentInfoSearchRequest request = new HotelPaymentInfoSearchRequest();
            request.orderId = orderId;
            request.payType = payType;
            request.subPayType = subPayType;
            request.payMode = 1;
            request.hotelUserInfo.flag = HotelOrderBusinessSender.getHotelUserInfoModel().flag;

            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(request);

            senderService(resultModel, (thisSender -> {
                HotelPaymentInfoSearchResponse response = (HotelPaymentInfoSearchResponse) thisSender.responseBean;
                if (response != null && paymentInfo != null) {
                    paymentInfo.orderID = response.orderId != 0 ? response.orderId : orderId;
                    paymentInfo.externalNo = response.externalNo;
                    paymentInfo.requestID = response.payRequestId;
                    paymentInfo.subPayType = subPayType;
                    ArrayList<HotelTinyPrice> amounts = response.amount;
                    if (amounts != null && amounts.size() > 0) {
                        paymentInfo.mainOrderPrice = toViewModel(amounts.get(0));
                        paymentInfo.subOrderPrice = amounts.size() > 1 ? toViewModel(amounts.get(1)) : null;
                    }
                }
                return true;
            }), requestEntity);
        }
        return resultModel;
    }

    private static HotelTinyPriceViewModel toViewModel(HotelTinyPrice price) {
        HotelTinyPriceViewModel viewModel = new HotelTinyPriceViewModel();
        if (price != null) {
            viewModel.currency = price.currency;
            viewModel.price = price.price;
            viewModel.exchange = price.exchange;
        }
        return viewModel;
    }
}
