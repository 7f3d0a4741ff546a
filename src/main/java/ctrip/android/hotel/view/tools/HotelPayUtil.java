/*
 * Hands a hotel order to the payment library in one of two modes. An instance from fromCacheBean
 * works off a page cache bean: requestPaymentInfo or startFastPay gets a pay-info string into that
 * bean, and fast pay starts from it, either directly or through the positive button of the dialog
 * built by showExecuteDialog. An instance from fromFragment or fromActivity instead holds a
 * HotelPaymentInfoViewModel: startPay turns it into a Bundle for the regular pay flow and passes
 * each pay outcome to a PayResultCallback. Which fields the factory filled decides which methods
 * can run, and payListener is optional, being checked for null before every use.
 */
package ctrip.android.hotel.view.tools;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.component.dialog.CtripDialogCallBackContainer;
import ctrip.android.fragment.dialog.ExcuteCallback;
import ctrip.android.hotel.model.basicModel.BlackPaymentWayModel;
import ctrip.android.hotel.model.basicModel.WhitePaymentWayModel;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.android.hotel.sender.order.HotelOrderDetailSender;
import ctrip.android.hotel.sender.order.HotelOrderResultSender;
import ctrip.android.hotel.sender.order.HotelOrderSender;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.OrderDetailPaymentInfoModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderResultCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderAdditionalDetailInfoModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelPaymentInfoViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.OrderPayResultDataModel;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.pay.bus.component.CtripPayException;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.android.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All constructors are private, so an instance comes only from the three static factories, and
 * each factory leaves the other mode's fields null.
 */
public class HotelPayUtil {

    /**
     * Chooses both the sender that fetches pay info and the cache bean subclass that cacheBean is
     * cast to, so it must match cacheBean's real class or the casts throw ClassCastException.
     */
    public enum CacheBeanName {
        Hotel_Order_Result,// 订单提交后页面缓存
        Hotel_Order_Detail, // 订单详情页面缓存
        Hotel_Order_Fill,// 订单填写页面缓存
    }

    /**
     * Told of fast-pay errors and dialog cancels; it may stay null, since every use is guarded.
     */
    OrderActionCallback payListener;

    private CtripBaseFragmentV2 fragment;
    /**
     * Activity that pay flows are committed on; the fragment constructors copy it from the
     * fragment, and the activity-only constructor is the one case where fragment stays null.
     */
    Activity activity;
    /**
     * Filled only by fromCacheBean; the fast-pay paths read and write payInfoModel on it.
     */
    PageCacheBean cacheBean;
    CacheBeanName cacheBeanName;

    /**
     * Filled only by the fromFragment and fromActivity paths; when null, buildPayBundle returns an
     * empty Bundle.
     */
    private HotelPaymentInfoViewModel paymentInfo;


    public static HotelPayUtil fromFragment(HotelPaymentInfoViewModel paymentInfo, CtripBaseFragmentV2 fragment) {
        return new HotelPayUtil(paymentInfo,fragment);
    }

    public static HotelPayUtil fromCacheBean(CacheBeanName cacheBeanName, PageCacheBean cacheBean, CtripBaseFragmentV2 fragment) {
        return new HotelPayUtil(cacheBeanName, cacheBean, fragment);
    }

    public static HotelPayUtil fromActivity(HotelPaymentInfoViewModel paymentInfo, Activity activity){
        return new HotelPayUtil(paymentInfo,activity);
    }

    /**
     * 快速支付
     */

    private HotelPayUtil(CacheBeanName cacheBeanName, PageCacheBean cacheBean, CtripBaseFragmentV2 fragment) {
        // The activity is read from the fragment once, here, so the fragment should already be
        // attached when the factory is called.
        this.cacheBeanName = cacheBeanName;
        this.cacheBean = cacheBean;
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }


    public void setPayListener(OrderActionCallback payListener){
        this.payListener = payListener;
    }

    /**
     * Sends the pay-info request for the current cache bean and, on success, reads payInfoModel
     * and warningMsg back from that same bean rather than from the response model. It dereferences
     * fragment, so it needs an instance built with a fragment.
     */
    public void requestPaymentInfo() {
        SenderResultModel senderModel = null;
        if (cacheBeanName == CacheBeanName.Hotel_Order_Result) {
            senderModel = HotelOrderResultSender.getInstance().sendGetHotelPaymentInfo((HotelOrderResultCacheBean) cacheBean);
        } else if (cacheBeanName == CacheBeanName.Hotel_Order_Detail) {
            senderModel = HotelOrderDetailSender.getInstance().sendGetHotelPaymentInfo((HotelOrderDetailCacheBean) cacheBean);
        } else if (cacheBeanName == CacheBeanName.Hotel_Order_Fill) {
            senderModel = HotelOrderSender.getInstance().sendGetHotelPaymentInfo((HotelOrderCacheBean) cacheBean);
        }
        CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
        // Errors are shown, a progress cover is drawn, and the request cannot be cancelled, so the
        // user waits until one of the callbacks fires.
        sendModelBuilder.setbIsShowErrorInfo(true).setJumpFirst(false)
                .setbShowProcess(true).setbShowCover(true).setbIsCancleable(false);
        CtripBussinessExchangeModel mCtripBussinessExchangeModel = sendModelBuilder.create();
        mCtripBussinessExchangeModel.addServerInterface(new BaseServerInterface() {

            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {

            }

            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
                try {
                    String payInfoModel = "";
                    String warningMsg = "";
                    if (cacheBeanName == CacheBeanName.Hotel_Order_Result) {
                        payInfoModel = ((HotelOrderResultCacheBean) cacheBean).payInfoModel;
                        warningMsg = ((HotelOrderResultCacheBean) cacheBean).warningMsg;
                    } else if (cacheBeanName == CacheBeanName.Hotel_Order_Detail) {
                        payInfoModel = ((HotelOrderDetailCacheBean) cacheBean).payInfoModel;
                        warningMsg = ((HotelOrderDetailCacheBean) cacheBean).warningMsg;
                    } else if (cacheBeanName == CacheBeanName.Hotel_Order_Fill) {
                        payInfoModel = ((HotelOrderCacheBean) cacheBean).payInfoModel;
                        warningMsg = ((HotelOrderCacheBean) cacheBean).warningMsg;
                    }
                    // 没有支付信息但有提示时只弹提示
                    if (StringUtil.emptyOrNull(payInfoModel) && !StringUtil.emptyOrNull(warningMsg)) {
                        CommonUtil.showMoreToast(warningMsg);
                    } else {
                        // The value 11001 goes both to initFastPay and to FastPayCallback, and the
                        // dialog's positiveCallback uses 11002 in both places instead.
                        CtripPayProxy.initFastPay(payInfoModel, 11001, 1, new FastPayCallback(HotelPayUtil.this, 11001)).commit(activity);
                    }
                } catch (CtripPayException e) {
                    e.printStackTrace();
                    if (payListener != null) {
                        payListener.onError();
                    }
                }
            }

            @Override
            public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
                // A failed request only shows the response's error text; payListener hears
                // nothing.
                CommonUtil.showToast(responseModel.getErrorInfo());
            }

            @Override
            public void bussinessCancel(String tag, ResponseModel responseModel) {

            }
        });
        // The host activity is cast to CtripBaseActivityV2, so a fragment hosted by any other
        // activity type fails here.
        CtripServerManager.getTargetNow(mCtripBussinessExchangeModel, fragment, (CtripBaseActivityV2) fragment.getActivity());
    }


    /**
     * For a HotelOrderCacheBean the JSON is built and also stored in the bean, so a later
     * positiveCallback sends the same string. For any other bean type the empty string goes to
     * initFastPay, and a pay exception is only printed, without notifying payListener.
     */
    public void startFastPay() {
        String payInfoModel = "";
        if (cacheBean instanceof HotelOrderCacheBean) {
            payInfoModel = ((HotelOrderCacheBean) cacheBean).payInfoModel = buildPayInfoJson(((HotelOrderCacheBean) cacheBean));
        }
        try {
            CtripPayProxy.initFastPay(payInfoModel, 11001, 1, new FastPayCallback(this, 11001)).commit(activity);
        } catch (CtripPayException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the fast-pay request as a JSON string from the order cache bean's hotel data type and
     * its paymentInfoModel; the bean's paymentInfoModel must be non-null.
     */
    private String buildPayInfoJson(HotelOrderCacheBean orderCacheBean) {


        JSONObject payInfo = new JSONObject();
        try {
            // The business type comes from the bean's hotelDataType, mapped through
            // HotelOrderBusinessSender.getPaymentBusinessType.
            payInfo.put("bustype",
                    HotelOrderBusinessSender.getPaymentBusinessType(orderCacheBean.hotelDataType).getValue());//业务类型
            payInfo.put("paytype", 17); // 交易类型
            payInfo.put("payee", 1);

            HotelPaymentInfoViewModel submitPaymengtInfo = orderCacheBean.paymentInfoModel;
            payInfo.put("oid", submitPaymengtInfo.orderID); // 订单号
            payInfo.put("requestid", submitPaymengtInfo.requestID); // 请求id
            payInfo.put("extno", submitPaymengtInfo.externalNo);//外部订单号
            payInfo.put("recall", submitPaymengtInfo.recallType);

            // The trailing fields are fixed: an empty description and three flags all false,
            // whatever the order data says.
            payInfo.put("odesc", "");
            payInfo.put("isrealtimepay", false);//是否立刻支付
            payInfo.put("isneedcardrisk", false); //是否走风控
            payInfo.put("autoalybil", false);//是否自动帐单
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return payInfo.toString();
    }

    /**
     * Positive button action of showExecuteDialog; it reads payInfoModel at click time, so it
     * sends whatever requestPaymentInfo or startFastPay last stored in the bean.
     */
    public ExcuteCallback positiveCallback = new ExcuteCallback() {

        @Override
        public void callBack() {
            String payInfoModel = "";
            if (cacheBeanName == CacheBeanName.Hotel_Order_Result) {
                payInfoModel = ((HotelOrderResultCacheBean) cacheBean).payInfoModel;
            } else if (cacheBeanName == CacheBeanName.Hotel_Order_Detail) {
                payInfoModel = ((HotelOrderDetailCacheBean) cacheBean).payInfoModel;
            } else if (cacheBeanName == CacheBeanName.Hotel_Order_Fill) {
                payInfoModel = ((HotelOrderCacheBean) cacheBean).payInfoModel;
            }
            try {
                CtripPayProxy.initFastPay(payInfoModel, 11002, 1, new FastPayCallback(HotelPayUtil.this, 11002)).commit(activity);
            } catch (CtripPayException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Negative button action: starts no payment and only reports the cancel to payListener.
     */
    public ExcuteCallback negativeCallback = new ExcuteCallback() {

        @Override
        public void callBack() {
            if (payListener != null) {
                payListener.onFastPayCancel();
            }
        }
    };

    /**
     * Shows a dialog whose buttons run positiveCallback and negativeCallback. Button labels are
     * applied only for the EXCUTE type; other types ignore both labels but still get the
     * callbacks. It uses the fragment's manager and activity, so it also needs a fragment.
     */
    final void showExecuteDialog(CtripDialogType type, String dialogKey, String negativeLabel,
                                 String postiveLabel, String dialogContent, String dialogTitle,
                                 boolean backCanceled, boolean touchCanceled) {

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                type, dialogKey);
        if (type == CtripDialogType.EXCUTE) {
            builder.setPostiveText(postiveLabel).setNegativeText(negativeLabel);
        }
        builder.setDialogContext(dialogContent);

        // backCanceled maps to setBackable and touchCanceled to setSpaceable.
        builder.setDialogTitle(dialogTitle).setBackable(backCanceled).setSpaceable(touchCanceled);
        CtripDialogExchangeModel mCtripDialogExchangeModel = builder.creat();
        CtripDialogCallBackContainer container = new CtripDialogCallBackContainer();
        container.positiveClickCallBack = positiveCallback;
        container.negativeClickCallBack = negativeCallback;
        CtripDialogManager.showDialogFragment(fragment.getFragmentManager(), mCtripDialogExchangeModel, container, null, (CtripBaseActivityV2) fragment.getActivity());
    }

    /**
     *  酒店订单详情页支付
     * */
    private HotelPayUtil(HotelPaymentInfoViewModel paymentInfo, CtripBaseFragmentV2 fragment){
        // Payment-info mode tied to a fragment; cacheBeanName and cacheBean stay null.
        this.paymentInfo = paymentInfo;
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    /**
     * Payment-info mode with no fragment, so only startPay fits this instance.
     */
    private HotelPayUtil(HotelPaymentInfoViewModel paymentInfo, Activity activity){
        this.paymentInfo = paymentInfo;
        this.activity = activity;
    }

    /**
     * Resolves the activity with the activity field taking precedence over the fragment's, then
     * builds the Bundle at call time from paymentInfo's current state. Each pay event calls
     * callback directly, so it must be non-null.
     */
    public void startPay(PayResultCallback callback){
        Activity act = null;
        if(fragment != null){
            act = fragment.getActivity();
        }
        if(activity != null){
            act = activity;
        }
        // Six pay outcomes map one to one onto the callback, and only the two success paths parse
        // the result Bundle into a model.
        CtripPayProxy payProxy = CtripPayProxy.initPay(buildPayBundle(), new ICtripPayCallBack(){
            @Override
            public void ctripPaySuccess(Activity activity, Bundle bundle) {
                OrderPayResultDataModel resultDataModel = parseOrderPayResult(bundle);
                callback.onPaySuccess(resultDataModel);
            }

            @Override
            public boolean ctripPayFailed(Activity activity, Bundle bundle, int errorCode, String errorMessage) {
                callback.onPayFailed(errorCode);
                return false;
            }

            @Override
            public void ctripPayCancel(Activity activity, int errorCode) {
                callback.onPayCancel(errorCode);
            }

            @Override
            public void thirdPaySuccess(Activity activity, Bundle bundle) {
                OrderPayResultDataModel resultDataModel = parseOrderPayResult(bundle);
                callback.onThirdPaySuccess(resultDataModel);
            }

            @Override
            public void thirdPayFail(Activity activity, Bundle bundle) {
                callback.onThirdPayFail();
            }

            @Override
            public void thirdPayCancel(Activity activity, Bundle bundle) {
                callback.onThirdPayCancel();
            }
        });

        try {
            // If commit throws, the exception is only printed and no callback method runs.
            payProxy.commit(act);
        } catch (CtripPayException e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies fixed keys from the pay result; a missing key gives 0 for the numeric getters and
     * null for getString, because those are Bundle's defaults.
     */
    private OrderPayResultDataModel parseOrderPayResult(Bundle bundle) {
        OrderPayResultDataModel orderPayResultDataModel = new OrderPayResultDataModel();
        orderPayResultDataModel.order_id = bundle.getLong("order_id");
        orderPayResultDataModel.order_external_no = bundle.getString("order_external_no");
        orderPayResultDataModel.order_bill_no = bundle.getString("order_bill_no");
        orderPayResultDataModel.order_businesstype = bundle.getInt("order_businesstype");
        orderPayResultDataModel.order_main_amount = bundle.getInt("order_main_amount");
        orderPayResultDataModel.select_pay_type = bundle.getInt("select_pay_type");
        orderPayResultDataModel.is_need_delivery = bundle.getInt("is_need_delivery");
        orderPayResultDataModel.foreign_card_fee = bundle.getInt("foreign_card_fee");
        orderPayResultDataModel.amount_giftcard = bundle.getInt("amount_giftcard");
        orderPayResultDataModel.amount_wallet = bundle.getInt("amount_wallet");
        orderPayResultDataModel.is_realtimepay = bundle.getInt("is_realtimepay");
        return orderPayResultDataModel;
    }

    /**
     * Order matters because later steps overwrite keys set by earlier ones: putPayRestrictParams
     * replaces restrict_paytype when a restrict model exists, and putDetailPayParams replaces
     * order_businesstype and is_integralgurantee for detail models.
     */
    private Bundle buildPayBundle(){
        Bundle mBundle = new Bundle();
        if(paymentInfo != null){
            putOrderBaseParams(mBundle);
            putOrderExtraParams(mBundle);
            putPayRestrictParams(mBundle);
            putDetailPayParams(mBundle);
        }
        return mBundle;
    }

    private Bundle putOrderBaseParams(Bundle bundle){
        bundle.putLong("order_id", paymentInfo.orderID);
        bundle.putInt("order_businesstype", paymentInfo.payBusinessType);
        bundle.putString("order_title", paymentInfo.paymentTitle);
        bundle.putString("order_requestid", paymentInfo.requestID);
        // is_aboard_booking is added only when payBusinessType equals 302, and is absent
        // otherwise.
        if (paymentInfo.payBusinessType == 302) {
            bundle.putBoolean("is_aboard_booking",paymentInfo.isSupportWildCard);
        }

        // usetype is 2 when a guarantee is needed and 1 otherwise.
        bundle.putInt("usetype", paymentInfo.isNeedGurantee ? 2: 1);
        bundle.putString("instruction_creditcard", paymentInfo.guaranteeMessage);

        bundle.putString("order_subtitle", paymentInfo.paymentSubTitle);
        bundle.putString("order_external_no", paymentInfo.externalNo);
        // mainOrderPrice and its price must be non-null, and the amount is narrowed to int before
        // it is stored.
        bundle.putInt("order_main_amount", (int) paymentInfo.mainOrderPrice.price.priceValue);
        bundle.putString("order_main_currency", paymentInfo.mainOrderPrice.currency);

        return bundle;
    }

    private Bundle putOrderExtraParams(Bundle bundle){
        // The slave currency and amount are added only when a sub price exists and is above zero,
        // so a zero sub price leaves both keys out.
        if (paymentInfo.subOrderPrice != null && paymentInfo.subOrderPrice.price.priceValue > 0) {
            bundle.putString("order_slave_currency", paymentInfo.subOrderPrice.currency);
            bundle.putInt("order_slave_amount", (int) paymentInfo.subOrderPrice.price.priceValue);
        }
        bundle.putInt("invoice_isneed", paymentInfo.isNeedInvoice ? 1 : 0);
        if (paymentInfo.invoiceDeliveryFee != null) {
            if (paymentInfo.isNeedInvoice) {
                bundle.putInt("invoice_deliveryfee", (int) paymentInfo.invoiceDeliveryFee.priceValue);
            }
        }

        // restrict_paytype set here is the fallback and stays only when payRestrictEntityModel is
        // null.
        bundle.putInt("subpaytype", paymentInfo.subPayType);
        // 支付方式透传
        bundle.putInt("restrict_paytype", paymentInfo.payTypeBitMap);

        // 担保信息
        bundle.putInt("is_preauth", paymentInfo.isPreAuthorization ? 1: 0);

        //担保日期
        // 补充担保日期透传
        try {
            // If the date string cannot be parsed or formatted, the exception is logged and
            // lastguranteeday is left out of the Bundle.
            bundle.putString("lastguranteeday",
                    DateUtil.getCalendarStrBySimpleDateFormat(
                            DateUtil.getCalendarByDateTimeStr(paymentInfo.lastGuranteeDay),
                            6));
        } catch (Exception ex) {
            LogUtil.e(ex.getMessage());
        }


        // set订单摘要信息
        if (!TextUtils.isEmpty(paymentInfo.payContext) || (paymentInfo.payDetailInfoModel != null && !paymentInfo.payDetailInfoModel.detailInfoList.isEmpty())) {
            // Reached when there is pay text or at least one detail row; when payDetailInfoModel
            // is non-null, its detailInfoList must be non-null too.
            bundle.putSerializable("order_summary",buildOrderSummary());
        }

        // 积分担保
        bundle = putIntegralParams(bundle, (paymentInfo.paymentSettingsBitMap & 2) == 2);

        // 是否立即支付
        bundle.putInt("is_realtimepay",
                ((paymentInfo.paymentSettingsBitMap & 4) == 4) ? 1 : 0);

        /* 风控透传 */
        bundle.putInt("is_cardrisk", (paymentInfo.paymentSettingsBitMap & 1) == 1 ? 1: 0);
        bundle.putInt("invoice_isneed", paymentInfo.isNeedInvoice ? 1 : 0);
        if (paymentInfo.isNeedInvoice && paymentInfo.invoiceDeliveryFee != null) {
            bundle.putInt("invoice_deliveryfee", (int) paymentInfo.invoiceDeliveryFee.priceValue);
        }
        // set自动帐单
        bundle.putInt("is_autoapplybill",
                ((paymentInfo.paymentSettingsBitMap & 8) == 8) ? 1 : 0);

        return  bundle;
    }

    /**
     * Joins the blacklist and whitelist payment-way IDs into comma-separated strings; example: IDs
     * 3 and 7 give "3,7", and an empty list gives "". Both lists must be non-null when the
     * restrict model exists.
     */
    private Bundle putPayRestrictParams(Bundle bundle){
        /* 支付限制相关 */
        // 设置支付限制相关字段
        if (paymentInfo.payRestrictEntityModel != null) {
            bundle.putInt("restrict_paytype", paymentInfo.payRestrictEntityModel.payTypeList);
            bundle.putInt("restrict_subpaytype", paymentInfo.payRestrictEntityModel.subTypeList);

            StringBuffer blackListIds = new StringBuffer();
            for (BlackPaymentWayModel model : paymentInfo.payRestrictEntityModel.blackPaymentWayIDList) {
                blackListIds.append(model.blackPaymentWayID);
                blackListIds.append(",");
            }
            // Drops the trailing comma; the length check keeps an empty list from deleting at
            // index -1.
            if (blackListIds.length() >= 1) {
                blackListIds.deleteCharAt(blackListIds.length() - 1);
            }
            bundle.putString("restric_payway_blacklist", blackListIds.toString());

            StringBuffer whiteListIds = new StringBuffer();
            for (WhitePaymentWayModel model : paymentInfo.payRestrictEntityModel.whitePaymentWayIDList) {
                whiteListIds.append(model.whitePaymentWayID);
                whiteListIds.append(",");
            }
            if (whiteListIds.length() >= 1) {
                whiteListIds.deleteCharAt(whiteListIds.length() - 1);
            }
            bundle.putString("restric_payway_whiteList", whiteListIds.toString());
        }

        return  bundle;
    }

    /**
     * For detail-page models only, the business type is replaced by mBuzTypeEnum and the integral
     * flag by mIsIntegralGuarantee instead of bit 2 of the settings bitmap. couponInfoModel must
     * be non-null here.
     */
    private Bundle putDetailPayParams(Bundle bundle){
        if(this.paymentInfo instanceof OrderDetailPaymentInfoModel){
            OrderDetailPaymentInfoModel detailPaymentInfoModel = (OrderDetailPaymentInfoModel)paymentInfo;
            bundle.putInt("order_businesstype", detailPaymentInfoModel.mBuzTypeEnum);
            bundle = putIntegralParams(bundle, detailPaymentInfoModel.mIsIntegralGuarantee);

            bundle.putString("recall_type", detailPaymentInfoModel.recall);
            bundle.putString("activity_key", detailPaymentInfoModel.couponInfoModel.activityKey);

            bundle.putString("activity_maxcount", detailPaymentInfoModel.couponInfoModel.maxActivityCount);
        }
        return  bundle;
    }

    /**
     * Writes the flag as 1 or 0, and adds the guarantee amount from paymentInfo only when the flag
     * is true.
     */
    private Bundle putIntegralParams(Bundle bundle, boolean isGuarantee){
        bundle.putInt("is_integralgurantee", isGuarantee ? 1 : 0);
        if (isGuarantee){
            bundle.putInt("integral_guranteeamount", paymentInfo.integralGuranteeValue);
        }
        return bundle;
    }

    /**
     * 构建订单摘要信息
     */
    private PayOrderAdditionalInfoModel buildOrderSummary() {
        // Copies the hotel detail tree, two levels deep, into the pay library's summary model. A
        // row with children keeps its name plus the sub-list, a row without children keeps its
        // name and value, and null rows are skipped.
        PayOrderAdditionalInfoModel mPayOrderAdditionalInfo = new PayOrderAdditionalInfoModel();

        // set订单摘要信息
        if (!TextUtils.isEmpty(paymentInfo.payContext)) {
            mPayOrderAdditionalInfo.setDectriptionContent(new SpannableString(paymentInfo.payContext));
        }

        // A fresh model's list may or may not be pre-created, so it is either created or cleared,
        // and rows always start from empty.
        if (mPayOrderAdditionalInfo.detailInfoList == null) {
            mPayOrderAdditionalInfo.detailInfoList = new ArrayList<>();
        } else {mPayOrderAdditionalInfo.detailInfoList.clear();}

        if (paymentInfo.payDetailInfoModel == null || paymentInfo.payDetailInfoModel.detailInfoList.isEmpty()) {
            // With no detail rows the summary carries only the description text, if any.
            return mPayOrderAdditionalInfo;
        }

        for (HotelOrderAdditionalDetailInfoModel model : paymentInfo.payDetailInfoModel.detailInfoList) {
            PayOrderAdditionalDetailInfoModel mPayOrderAdditionalDetailInfoModel = new PayOrderAdditionalDetailInfoModel();
            if (mPayOrderAdditionalDetailInfoModel.subDetailInfoList == null) {
                mPayOrderAdditionalDetailInfoModel.subDetailInfoList = new ArrayList<>();
            } else {
                mPayOrderAdditionalDetailInfoModel.subDetailInfoList.clear();
            }

            // 有子项时只带名称和子项列表, 否则带名称和值
            if (model != null && !model.detailInfoList.isEmpty()) {
                // Null children are dropped; example: a parent with children A, null and B yields
                // one entry holding two sub-entries.
                for (HotelOrderAdditionalDetailInfoModel subModel : model.detailInfoList) {
                    PayOrderAdditionalDetailInfoModel mSubModel = new PayOrderAdditionalDetailInfoModel();
                    if (subModel != null) {
                        mSubModel.name = subModel.name;
                        mSubModel.value = subModel.value;
                        mPayOrderAdditionalDetailInfoModel.subDetailInfoList.add(mSubModel);
                    }
                }

                if (model != null) {
                    mPayOrderAdditionalDetailInfoModel.name = model.name;
                    mPayOrderAdditionalInfo.detailInfoList.add(mPayOrderAdditionalDetailInfoModel);
                }
            } else {
                if (model != null) {
                    mPayOrderAdditionalDetailInfoModel.name = model.name;
                    mPayOrderAdditionalDetailInfoModel.value = model.value;
                    mPayOrderAdditionalInfo.detailInfoList.add(mPayOrderAdditionalDetailInfoModel);
                }
            }
        }

        return mPayOrderAdditionalInfo;
    }

}
