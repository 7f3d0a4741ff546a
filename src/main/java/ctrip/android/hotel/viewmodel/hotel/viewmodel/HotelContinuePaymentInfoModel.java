/*
 * Gathers the data for the continue-payment detail screen into one object: payment info, payment
 * progress, a result message, an operation type and a prompt. The constructor creates both
 * sub-models, so pushContinuePaymentInfoModelData can fill them in place from a search response.
 * Until that call runs, mResultMessage is null and mOrderOperateType is 0.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.model.HotelContinuePaymentInfoSearchResponse;
import ctrip.business.ViewModel;

/**
 * 续付详情页数据聚合model
 */

public class HotelContinuePaymentInfoModel extends ViewModel {
    public OrderDetailPaymentInfoModel mPayInfoViewModel;//支付信息
    public OrderDetailPaymentCompleteInfoModel mPaymentCompleteInfoModel;// 支付进度信息
    public String mResultMessage;
    public int mOrderOperateType;
    public String mPromptMessage;

    /**
     * Sub-models are created up front because the push method calls setters on them instead of
     * replacing them.
     */
    public HotelContinuePaymentInfoModel() {
        super();
        mPayInfoViewModel = new OrderDetailPaymentInfoModel();
        mPaymentCompleteInfoModel = new OrderDetailPaymentCompleteInfoModel();
        mPromptMessage = "";
    }

    /**
     * Copies the response fields and hands the payment part, along with guid, to the payment info
     * model's own setter.
     */
    public void pushContinuePaymentInfoModelData(HotelContinuePaymentInfoSearchResponse response, String guid) {
        mResultMessage = response.resultMessage;
        mPayInfoViewModel.setHotelPaymentInfo(response.paymentInfoModel, guid);
        mPaymentCompleteInfoModel.setPaymentCompleteInfoModelData(response.paymentCompleteInfoModel);
        mOrderOperateType = response.orderOperateType;
        mPromptMessage = response.promptMessage;
    }
}
